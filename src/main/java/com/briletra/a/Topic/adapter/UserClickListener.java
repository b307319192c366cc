/*
 * Opens the personal page for a mentioned user id, passing a User that carries only that id as the
 * serialized "user" extra.
 */
package com.briletra.a.Topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class UserClickListener implements View.OnClickListener {
	final TopicDetailAdapter adapter;
	private final Context context;
	private final String userId;

	UserClickListener(TopicDetailAdapter adapter, Context context,String userId) {
		this.adapter = adapter;
		this.context = context;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, PersonalActivity_.class);
		// Required because createLinkSpan passes the application context, which can start an
		// activity only as a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		User u = new User();
		u.setUser_id(userId);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", u); 
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

}
