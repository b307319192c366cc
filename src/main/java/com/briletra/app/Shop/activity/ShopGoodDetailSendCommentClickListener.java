/*
 * Send-comment listener that only forwards the clicked view to onViewClick; any sending happens
 * inside that activity method.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class ShopGoodDetailSendCommentClickListener implements View.OnClickListener {
    final ShopGoodDetailActivity_ activity;

    ShopGoodDetailSendCommentClickListener(ShopGoodDetailActivity_ shopGoodDetailActivity) {
        this.activity=shopGoodDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
