/*
 * Opens the brand page for the good shown in the detail activity, with the brand id as a string,
 * its cname and 0.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

import com.briletra.app.Shop.goods.ShopActions;

class GoodDetailBrandClickListener
  implements View.OnClickListener
{
  final ShopGoodDetailActivity activity;

  GoodDetailBrandClickListener(ShopGoodDetailActivity paramShopGoodDetailActivity)
  {
    this.activity = paramShopGoodDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // activity.brand is read with no null check, so it has to be set before this listener can
    // fire.
    ShopActions.openBrand(this.activity, "" + this.activity.brand.getBrand_id(), this.activity.brand.getCname(), 0);
  }
}
