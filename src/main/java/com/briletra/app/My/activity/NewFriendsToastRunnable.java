package com.briletra.app.My.activity;

/**
 * Holds a message so that a showToast call with it can be run later as a Runnable, wherever the
 * activity schedules it.
 */
class NewFriendsToastRunnable implements Runnable {
    final MyNewFriendsActivity_ activity;
    final String value;

    NewFriendsToastRunnable(MyNewFriendsActivity_ activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        activity.showToast(value);
    }
}
