/*
 * Runs when the user confirms the unfollow dialog opened by BrandFollowClickListener. It logs the
 * unfollow event and calls loadBrandInfo on the activity reached through that listener.
 */
package com.briletra.app.Shop.activity;

import com.briletra.a.common.Buy5Dialog;
import com.umeng.analytics.MobclickAgent;

class BrandUnfollowDialogHandler
  implements Buy5Dialog.Buy5DialogHandler
{
  final BrandFollowClickListener followListener;

  BrandUnfollowDialogHandler(BrandFollowClickListener paramBrandFollowClickListener)
  {
    this.followListener = paramBrandFollowClickListener;
  }

  @Override
  public void onSubmit()
  {
    MobclickAgent.onEvent(this.followListener.activity.getApplicationContext(), "sbd_brand_follow_c");
    this.followListener.activity.loadBrandInfo();
  }
}
