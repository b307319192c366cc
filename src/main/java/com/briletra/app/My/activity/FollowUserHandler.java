/*
 * Reports the result of a follow toggle to FindFriendsActivity. The returned User's is_follow
 * value picks the message, and that value and the tapped TextView go to showFollowResult.
 */
package com.briletra.app.My.activity;

import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Api;

class FollowUserHandler implements Buy5Api.Buy5ApiHandler {


	final FindFriendsActivity activity;
	final TextView view;

	FollowUserHandler(FindFriendsActivity findfriendsactivity,
			TextView textview) {
		this.activity = findfriendsactivity;
		view = textview;
	}

	public void handleFollowResult(User user) {
		if (user != null)
			if (user.getIs_follow() == 1) {
				activity.showFollowResult("关注成功！", user.getIs_follow(), view);
			} else {
				activity.showFollowResult("取消关注！", user.getIs_follow(), view);
			}
	}

	@Override
	public void onFailure(String s) {
		// On failure the message string from the API is shown as a toast as it stands.
		ToastUtils.show(activity, s);
	}

	@Override
	public void onSuccess(Object obj) {
		handleFollowResult((User) obj);
	}
}
