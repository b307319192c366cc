/*
 * Passes each click and its view to the goods list activity's onBackClicked; no other action is
 * taken.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class GoodsListClickListener implements View.OnClickListener{
    final GoodsListActivity_ activity;

    GoodsListClickListener(GoodsListActivity_ goodsListActivity) {
        this.activity=goodsListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked(v);
    }
}
