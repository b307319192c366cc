/*
 * Share listener that passes the clicked view to the activity's onViewClick, the dispatcher all
 * five button listeners on this page share.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class ShopGoodDetailShareClickListener implements View.OnClickListener {
    final ShopGoodDetailActivity_ activity;

    ShopGoodDetailShareClickListener(ShopGoodDetailActivity_ shopGoodDetailActivity) {
        this.activity=shopGoodDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
