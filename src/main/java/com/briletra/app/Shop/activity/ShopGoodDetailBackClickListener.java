/*
 * Back button listener that hands the clicked view to the activity's onViewClick, which chooses
 * the action from that view.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class ShopGoodDetailBackClickListener implements View.OnClickListener {
    final ShopGoodDetailActivity_ activity;

    ShopGoodDetailBackClickListener(ShopGoodDetailActivity_ shopGoodDetailActivity) {
        this.activity=shopGoodDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
