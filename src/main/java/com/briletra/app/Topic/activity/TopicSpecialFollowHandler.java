/*
 * API handler for a follow toggle: it reads the user's follow flag and reports a followed or
 * unfollowed message, with that flag and the follow text view, to the activity's onFollowResult.
 */
package com.briletra.app.Topic.activity;

import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Api;

class TopicSpecialFollowHandler implements Buy5Api.Buy5ApiHandler {
    final TopicSpecialActivity activity;
    final TextView followView;

    TopicSpecialFollowHandler(TopicSpecialActivity activity, TextView followView) {
        this.activity = activity;
        this.followView = followView;
    }

    public void handleFollow(User user) {
        // A null user ends the call with no toast and no view change.
        if (user != null) {
            if (user.getIs_follow() == 1) {
                activity.onFollowResult("关注成功！", user.getIs_follow(), followView);
            } else {
                activity.onFollowResult("取消关注！", user.getIs_follow(), followView);
            }
        }
    }

    @Override
    public void onFailure(String s) {
        // A request failure only shows its message as a toast.
        ToastUtils.show(activity, s);
    }

    @Override
    public void onSuccess(Object o) {
        handleFollow((User) o);
    }
}
