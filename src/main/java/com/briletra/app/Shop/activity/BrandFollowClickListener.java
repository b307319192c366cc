/*
 * Handles the brand follow button. Nothing happens until a brand is loaded. An already collected
 * brand first asks for confirmation in a dialog whose handler makes the same call. Any other brand
 * logs a follow event and calls loadBrandInfo at once.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

import com.briletra.a.common.Buy5Dialog;
import com.umeng.analytics.MobclickAgent;

class BrandFollowClickListener
  implements View.OnClickListener
{
  final ShopBrandActivity activity;

  BrandFollowClickListener(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.activity.brand != null)
    {
      if (this.activity.brand.getIs_collect() == 1)
      {
        Buy5Dialog.showDefaultDialog(this.activity, "你确定取消关注该品牌吗？", new BrandUnfollowDialogHandler(this));
      }
      else
      {
        MobclickAgent.onEvent(this.activity.getApplicationContext(), "sbd_brand_follow");
        this.activity.loadBrandInfo();
      }
    }
  }
}
