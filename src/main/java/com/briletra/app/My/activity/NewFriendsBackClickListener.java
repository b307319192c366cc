/*
 * Calls the new-friends activity's back method on any click of its view, whichever view was
 * clicked.
 */
package com.briletra.app.My.activity;

import android.view.View;

class NewFriendsBackClickListener implements View.OnClickListener {
    final MyNewFriendsActivity_ activity;

    NewFriendsBackClickListener(MyNewFriendsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
