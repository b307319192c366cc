/*
 * Calls closePage on the liked-goods activity when its view is clicked, whatever view that is.
 */
package com.briletra.app.My.activity;

import android.view.View;

class LikeShopRetryClickListener implements View.OnClickListener {
    final MyLikeShopActivity_ activity;

    LikeShopRetryClickListener(MyLikeShopActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closePage();
    }
}
