/*
 * Opens one fan's profile screen when the row is tapped. The User goes in a Bundle as the
 * serializable "user" extra, and the screen is launched from the adapter's activity.
 */
package com.briletra.a.My.adapter;

import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class FansItemClickListener implements View.OnClickListener {
	final MyFansAdapter adapter;
	final User user;

	FansItemClickListener(MyFansAdapter adapter, User user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putSerializable("user", user);
		IntentUtils.startActivity(adapter.activity, PersonalActivity_.class, b);

	}
}
