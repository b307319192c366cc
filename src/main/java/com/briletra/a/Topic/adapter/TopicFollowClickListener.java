/*
 * Handles a tap on the follow button. It logs tl_user_follow when the user is already followed
 * (is_follow 1) and tl_user_follow_c otherwise. It then calls TopicSpecialActivity.followUser with
 * the user id and this row's follow button, which the activity can update.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.User;
import com.umeng.analytics.MobclickAgent;

class TopicFollowClickListener implements View.OnClickListener {

    final User user;
    final TopicAdapter.TopicViewHolder holder;
    final TopicAdapter adapter;

    TopicFollowClickListener(TopicAdapter adapter, User user, TopicAdapter.TopicViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (user.getIs_follow() == 1) {
            MobclickAgent.onEvent(adapter.activity, "tl_user_follow");
        } else {
            MobclickAgent.onEvent(adapter.activity, "tl_user_follow_c");
        }
        adapter.activity.followUser(user.getUser_id(), holder.focusButton);
    }
}
