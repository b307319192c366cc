/*
 * Call button listener; like the others on this page, it passes the view to onViewClick, where the
 * activity picks the action.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class ShopGoodDetailCallClickListener implements View.OnClickListener {
    final ShopGoodDetailActivity_ activity;

    ShopGoodDetailCallClickListener(ShopGoodDetailActivity_ shopGoodDetailActivity) {
        this.activity=shopGoodDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
