package com.briletra.app.My.activity;

import android.widget.TextView;

/**
 * Captures a message, a follow flag and the follow button. A showFollowResult call can then be run
 * later as a Runnable with those same three values.
 */
class NewFriendsUpdateRunnable implements Runnable {
    final MyNewFriendsActivity_ activity;
    final String name;
    final int index;
    final TextView view;

    NewFriendsUpdateRunnable(MyNewFriendsActivity_ activity, String name, int index, TextView view) {
        this.activity = activity;
        this.name = name;
        this.index = index;
        this.view = view;
    }

    @Override
    public void run() {
        activity.showFollowResult(name, index, view);
    }
}
