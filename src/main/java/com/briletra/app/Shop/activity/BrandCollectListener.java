/*
 * Applies a collect reply to the brand page: a non-null Collect has its collect flag and collect
 * count copied into the activity's brand, and then bindCollectState redraws the follow state.
 */
package com.briletra.app.Shop.activity;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.Topic.entity.Collect;

class BrandCollectListener
  implements ShopActions.ResultCallback<Collect>
{
  final ShopBrandActivity activity;

  BrandCollectListener(ShopBrandActivity paramShopBrandActivity)
  {
    this.activity = paramShopBrandActivity;
  }

  @Override
  public void onResult(Collect paramCollect)
  {
    if (paramCollect != null)
    {
      this.activity.brand.setIs_collect(paramCollect.getIs_collect());
      this.activity.brand.setCollects_count(paramCollect.getCollects_count());
      this.activity.bindCollectState();
    }
  }
}
