/*
 * Handles the reply to a follow request made by the topic detail adapter. It records an analytics
 * event, shows a toast, and restyles the adapter's follow button from the returned user's follow
 * state.
 */
package com.briletra.a.Topic.adapter;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.Buy5Api;
import com.umeng.analytics.MobclickAgent;

class FollowCallback implements Buy5Api.Buy5ApiHandler {
	final TopicDetailAdapter adapter;
	
	FollowCallback(TopicDetailAdapter a) {
		this.adapter = a;
	}
	
	public void onFollowSuccess(User user) {
		if (user != null) {
			// A follow state of 1 counts as followed; any other value is reported as an unfollow.
			// A null user does nothing.
			if (user.getIs_follow() == 1) {
				MobclickAgent.onEvent(adapter.activity.getApplicationContext(), "tld_user_follow_c");
				onFailure("关注成功！");
			} else {
				MobclickAgent.onEvent(adapter.activity.getApplicationContext(), "tld_user_follow");
				onFailure("取消关注成功！");
			}
			adapter.updateFocusButton(user.getIs_follow());
		}
	}

	@Override
	public void onFailure(String content) {
		ToastUtils.show(adapter.activity, content);
	}

	@Override
	public void onSuccess(Object object) {
		onFollowSuccess((User) object);
	}
	
}
