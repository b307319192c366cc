/*
 * Opens the tapped user's profile screen. It builds the Intent itself and adds the User as a
 * serializable "user" extra, where FansItemClickListener passes the Bundle to IntentUtils instead.
 */
package com.briletra.a.My.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class NewFriendClickListener implements View.OnClickListener {
	final NewFriendsAdapter adapter;
	final User user;

	NewFriendClickListener(NewFriendsAdapter adapter, User user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(adapter.activity, PersonalActivity_.class);

		Bundle b = new Bundle();
		b.putSerializable("user", user);
		it.putExtras(b);

		IntentUtils.startActivity(adapter.activity, it);
	}
}
