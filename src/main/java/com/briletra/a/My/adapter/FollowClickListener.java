/*
 * Forwards a follow-button tap to the new-friends activity's followUser, passing the user's id and
 * the tapped view, which must be a TextView.
 */
package com.briletra.a.My.adapter;

import android.view.View;
import android.widget.TextView;

import com.briletra.a.Topic.entity.User;

class FollowClickListener implements View.OnClickListener {
	final NewFriendsAdapter adapter;
	final User user;

	FollowClickListener(NewFriendsAdapter adapter, User user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.followUser(user.getUser_id(), (TextView) v);
	}
}
