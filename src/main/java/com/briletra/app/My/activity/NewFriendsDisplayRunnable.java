package com.briletra.app.My.activity;

import com.briletra.a.Topic.entity.UsersResult;

/**
 * Holds a fans result so that a showFansHeader call with it can be run later as a Runnable,
 * wherever the activity schedules it.
 */
class NewFriendsDisplayRunnable implements Runnable {
    final MyNewFriendsActivity_ activity;
    final UsersResult result;

    NewFriendsDisplayRunnable(MyNewFriendsActivity_ activity, UsersResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.showFansHeader(result);
    }
}
