package com.briletra.a.My.region;

import android.content.Context;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts one changed profile field (nick name, gender, city, sign, avatar, background, a setting)
 * to /users/update_info, in the shape the other update_info callers use: info_t names the field
 * and info[field] carries the value. The callback gets the answer's status: 0 when the server
 * stored it, the failure status otherwise; callers save the value locally only on 0.
 */
public class ProfileUpdater {

	/**
	 * Told once per update with the answer's status (0 is success).
	 */
	public interface UpdateCallback {
		void onUpdate(int status);
	}

	public static void updateUserInfo(Context context, String field, String value,
			final UpdateCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		// Example: field city and value 广东深圳 send info_t=city and info[city]=广东深圳.
		params.put("info_t", field);
		params.put("info[" + field + "]", value);
		Buy5HttpService.onPost(context, Buy5Interface.USERS_UPDATE_INFO_URL, params,
				new HttpResponseListener<Buy5Result>() {
					@Override
					public void onSuccess(Buy5Result result, boolean fromCache) {
						callback.onUpdate(result.getStatus());
					}

					@Override
					public void onFailure(int status, String msg) {
						// A transport error or an unreadable answer comes as status 1.
						callback.onUpdate(status);
					}
				}, Buy5Result.class);
	}

	/**
	 * The same request under the name the settings and profile editors call.
	 */
	public static void update(Context context, String field, String value,
			UpdateCallback callback) {
		updateUserInfo(context, field, value, callback);
	}

	/**
	 * The same request under the name the city and sign editors call.
	 */
	public static void updateProfile(Context context, String field, String value,
			UpdateCallback callback) {
		updateUserInfo(context, field, value, callback);
	}
}
