/*
 * Click listener that calls back() on the rank list activity, ignoring which view was clicked.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class RanklistBackListener implements View.OnClickListener {

    final RanklistActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.back();
    }

    RanklistBackListener(RanklistActivity_ activity) {
        this.activity = activity;
    }
}
