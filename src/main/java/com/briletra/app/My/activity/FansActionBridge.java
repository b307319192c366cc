/*
 * Follow listener that passes each follow request, with the user, the requested state and that
 * row's two text views, straight to the activity's followUser.
 */
package com.briletra.app.My.activity;

import android.widget.TextView;

import com.briletra.a.Topic.entity.User;

class FansActionBridge implements MyFansActivity.FollowListener {


    final MyFansActivity activity;
    FansActionBridge(MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFollow(User user, boolean isFollow,
                                 TextView txtFollow,
                                 TextView txtFans) {
        activity.followUser(user, isFollow, txtFollow, txtFans);
    }
}
