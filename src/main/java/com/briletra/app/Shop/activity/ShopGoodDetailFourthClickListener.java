package com.briletra.app.Shop.activity;

import android.view.View;

class ShopGoodDetailFourthClickListener implements View.OnClickListener {
    final ShopGoodDetailActivity_ activity;

    ShopGoodDetailFourthClickListener(ShopGoodDetailActivity_ shopGoodDetailActivity) {
        this.activity=shopGoodDetailActivity;
    }

    /**
     * Forwards this click with its view to the activity's onViewClick as well.
     */
    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
