package com.briletra.app.Shop.activity;

import android.view.View;

class ShopGoodDetailClickListener implements View.OnClickListener {
    final ShopGoodDetailActivity_ activity;

    ShopGoodDetailClickListener(ShopGoodDetailActivity_ shopGoodDetailActivity) {
        this.activity=shopGoodDetailActivity;
    }

    /**
     * Forwards the click and its view to the activity's shared onViewClick.
     */
    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
