/*
 * Calls the fans activity's back method on any click of its view, ignoring which view was clicked.
 */
package com.briletra.app.My.activity;

import android.view.View;

class FansBackClickListener implements View.OnClickListener {
    final MyFansActivity_ activity;

    FansBackClickListener(MyFansActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
