/*
 * On click, logs an analytics event and sends a follow toggle for one user. The reply goes to a
 * FollowResponseHandler, which updates the activity.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Api;
import com.umeng.analytics.MobclickAgent;

class FollowClickListener implements View.OnClickListener {
    final CommentDetailActivity activity;

    final User user;

    FollowClickListener(CommentDetailActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The event name depends on is_follow before the request: a value of 1 logs
        // tc_user_follow, and any other value logs tc_user_follow_c.
        if (this.user.getIs_follow() == 1) {
            MobclickAgent.onEvent(this.activity.getApplicationContext(), "tc_user_follow");
        } else {
            MobclickAgent.onEvent(this.activity.getApplicationContext(), "tc_user_follow_c");
        }
        Buy5Api.followUser(this.activity, this.user, new FollowResponseHandler(this));
    }
}
