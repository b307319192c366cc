/*
 * Calls the notify activity's back method on any click of its view, whichever view was clicked.
 */
package com.briletra.app.My.activity;

import android.view.View;

class NotifyBackClickListener implements View.OnClickListener {
    final MyNotifyActivity_ activity;

    NotifyBackClickListener(MyNotifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
