/*
 * Passes each click on the view it is set on to ShopBrandActivity_.onViewClicked, with the clicked
 * view unchanged.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class ShopBrandViewClickListener1 implements View.OnClickListener {
	final ShopBrandActivity_ activity;

	ShopBrandViewClickListener1(ShopBrandActivity_ paramShopBrandActivity_) {
		this.activity = paramShopBrandActivity_;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.onViewClicked(paramView);
	}
}
