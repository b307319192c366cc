package com.briletra.app.Shop.activity;

import com.briletra.a.common.Buy5Dialog;

/**
 * Confirmation handler for the unfollow dialog; it reaches the activity through the follow
 * listener.
 */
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
    com.umeng.a.b_2.a(this.followListener.activity.getApplicationContext(), "sbd_brand_follow_c");
    this.followListener.activity.loadBrandInfo();
  }
}
