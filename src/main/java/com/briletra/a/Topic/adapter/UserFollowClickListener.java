/*
 * Click listener bound to one user that passes the user's id to the adapter's followUser, leaving
 * the follow request and its result to the adapter.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.User;

class UserFollowClickListener implements View.OnClickListener {

    final User user;
    final TopicDetailAdapter adapter;

    UserFollowClickListener(TopicDetailAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        //关注
        adapter.followUser(user.getUser_id());
    }
}
