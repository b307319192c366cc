package com.briletra.a.My.api;

import android.content.Context;

import com.briletra.a.My.region.ProfileUpdater;

/**
 * The profile tab's name for ProfileUpdater: posts one changed field (avatar or background url)
 * to /users/update_info and reports the answer's status, 0 on success.
 */
public class UserInfoUpdater {

	public interface UpdateListener {
		void onUpdate(int status);
	}

	public static void updateUserInfo(Context context, String field, String value,
			final UpdateListener listener) {
		ProfileUpdater.updateUserInfo(context, field, value, new ProfileUpdater.UpdateCallback() {
			@Override
			public void onUpdate(int status) {
				listener.onUpdate(status);
			}
		});
	}
}
