/*
 * Go-to-comments listener that forwards the clicked view to the activity's onViewClick, which
 * decides what the click does.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class ShopGoodDetailGoCommentClickListener implements View.OnClickListener {
    final ShopGoodDetailActivity_ activity;

    ShopGoodDetailGoCommentClickListener(ShopGoodDetailActivity_ shopGoodDetailActivity) {
        this.activity=shopGoodDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
