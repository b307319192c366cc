package com.briletra.app.My.activity;

import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Api;

/**
 * Keeps the tapped row's flag and text views, so the update targets the same row.
 */
class FollowStateHandler implements Buy5Api.Buy5ApiHandler {


    final MyFansActivity activity;
    final boolean flag;
    final TextView textview;
    final TextView textview1;
    FollowStateHandler(MyFansActivity activity, boolean flag,
                                              TextView textview,
                                              TextView textview1)
    {
        super();
        this.activity = activity;
        this.flag = flag;
        this.textview = textview;
        this.textview1 = textview1;
    }

    @Override
    public void onSuccess(Object obj) {
        handleUser((User) obj);
    }

    @Override
    public void onFailure(String s) {
        // The failure text from the API is shown as it is.
        ToastUtils.show(activity, s);
    }

    public void handleUser(User user) {
        // A null user leaves the button unchanged.
        if (user != null) {
            activity.updateFollowButton(flag, textview, textview1);
        }
    }
}
