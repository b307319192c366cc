/*
 * Handles the reply to one follow or unfollow request. On success with a user, it asks the
 * activity to update the stored row's follow and fans text views. On failure it toasts the
 * message.
 */
package com.briletra.app.My.activity;

import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Api;

/**
 * Keeps the tapped row's follow state and text views, so the update targets the same row.
 */
class FollowStateHandler implements Buy5Api.Buy5ApiHandler {


    final MyFansActivity activity;
    final boolean isFollow;
    final TextView txtFollow;
    final TextView txtFans;
    FollowStateHandler(MyFansActivity activity, boolean isFollow,
                                              TextView txtFollow,
                                              TextView txtFans)
    {
        super();
        this.activity = activity;
        this.isFollow = isFollow;
        this.txtFollow = txtFollow;
        this.txtFans = txtFans;
    }

    @Override
    public void onSuccess(Object obj) {
        handleUser((User) obj);
    }

    @Override
    public void onFailure(String s) {
        // The failure text is shown as given, with nothing added.
        ToastUtils.show(activity, s);
    }

    public void handleUser(User user) {
        // A null user changes nothing and shows no message.
        if (user != null) {
            activity.updateFollowButton(isFollow, txtFollow, txtFans);
        }
    }
}
