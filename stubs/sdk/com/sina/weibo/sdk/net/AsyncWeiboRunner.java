package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x request runner (the 3.x SDK is not served by any Maven
 * registry). The open API cannot be reached: {@link #request} answers only users/show.json for the
 * Weibo user the run names ({@code -Dstub.weibo.user=uid,nickname,avatar}, see the stand-in SsoHandler),
 * with that user's id, name and profile_image_url; any other request throws {@link WeiboException}.
 */
public class AsyncWeiboRunner {

	public AsyncWeiboRunner(Context context) {
	}

	public String request(String url, WeiboParameters params, String httpMethod) {
		String[] user = signedInUser();
		if (user != null && url.endsWith("/2/users/show.json")) {
			try {
				return new org.json.JSONObject().put("idstr", user[0]).put("screen_name", user[1])
						.put("profile_image_url", user[2]).toString();
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new WeiboException("The Weibo open API is not available: " + url);
	}

	/** uid, nickname and avatar of the Weibo user the run names (-Dstub.weibo.user), or null. */
	public static String[] signedInUser() {
		String user = System.getProperty("stub.weibo.user", "");
		return user.isEmpty() ? null : (user + ",,").split(",", -1);
	}
}
