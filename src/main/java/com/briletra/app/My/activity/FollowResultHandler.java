/*
 * Receives the reply to a follow or unfollow request and reports it through the activity, updating
 * the button it was created with. A successful reply is cast to User and handed to
 * handleFollowResult, and a failure shows the error text as a toast.
 */
package com.briletra.app.My.activity;

import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Api;

class FollowResultHandler implements Buy5Api.Buy5ApiHandler {
    final MyNewFriendsActivity activity;
    final TextView followButton;

    FollowResultHandler(MyNewFriendsActivity activity, TextView followButton) {
        this.activity = activity;
        this.followButton = followButton;
    }

    public void handleFollowResult(User object) {
        if (object != null) {
            // An is_follow of 1 picks the first message and any other value picks the second. The
            // raw flag is passed on either way, and a null user does nothing.
            if (object.getIs_follow() == 1) {
                activity.showFollowResult("\u5173\u6ce8\u6210\u529f\uff01", object.getIs_follow(), followButton);
            } else {
                activity.showFollowResult("\u53d6\u6d88\u5173\u6ce8\uff01", object.getIs_follow(), followButton);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.show(activity, error);
    }

    @Override
    public void onSuccess(Object object) {
        handleFollowResult((User) object);
    }
}
