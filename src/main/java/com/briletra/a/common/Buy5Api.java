/*
 * Follows or unfollows a user on the server for the signed-in account and reports back through a
 * Buy5ApiHandler. Without a login it opens the login screen instead and never calls the handler.
 */
package com.briletra.a.common;

import android.app.Activity;

import com.android.http.AsyncHttpRequest;
import com.android.util.IntentUtils;
import com.android.util.Logs;
import com.briletra.a.Topic.entity.FollowResult;
import com.briletra.a.Topic.entity.User;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.account.util.AccountUtil;

import java.util.HashMap;
import java.util.Map;

public class Buy5Api {
	private final static String TAG = "Buy5Api";

	public interface Buy5ApiHandler<T> {
		public void onSuccess(T data);

		public void onFailure(String errorMsg);

	}

	public static void followUser(final Activity activity, String userId,
			final Buy5ApiHandler handler) {
		if (!AccountUtil.isLoggedIn(activity)) {
			Logs.v(TAG, "未登录");
			IntentUtils.startActivity(activity, LoginActivity_.class, null);
		} else {
			PostResponseListener<FollowResult> listener = new PostResponseListener<FollowResult>() {
				@Override
				public void onSuccess(FollowResult data) {
					// Status 0 counts as success and passes the returned user on; any other status
					// goes to the handler's onFailure with a fixed message.
					if (data.getStatus() == 0) {
						handler.onSuccess(data.getUser());
					} else {
						onFailure("关注/取消关注失败");
					}
				}

				@Override
				public void onFailure(String errorMsg) {
					handler.onFailure(errorMsg);
				}
			};

			Map<String, String> params = new HashMap<String, String>();
			// The user id is sent encrypted under the user_id key.
			params.put("user_id", Util.encrypt(userId));
			AsyncHttpRequest.onPostRequestWithoutCache(activity,
					Buy5Interface.USERS_FOLLOW_URL, params, listener,
					FollowResult.class);
		}
	}

	/**
	 * 关注取消关注
	 */
	public static void followUser(final Activity activity, User user,
			final Buy5ApiHandler handler) {
		// Passes only the user's id on, so the rest of the User object is not sent.
		followUser(activity, user.getUser_id(), handler);
	}
}
