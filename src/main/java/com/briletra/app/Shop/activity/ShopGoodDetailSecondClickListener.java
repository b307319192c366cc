package com.briletra.app.Shop.activity;

import android.view.View;

class ShopGoodDetailSecondClickListener implements View.OnClickListener {
    final ShopGoodDetailActivity_ activity;

    ShopGoodDetailSecondClickListener(ShopGoodDetailActivity_ shopGoodDetailActivity) {
        this.activity=shopGoodDetailActivity;
    }

    /**
     * Forwards this click with its view to the same onViewClick handler.
     */
    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
