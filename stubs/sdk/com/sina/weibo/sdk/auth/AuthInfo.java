package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x {@code AuthInfo} (the 3.x SDK is not served by any
 * Maven registry). It only holds the app key, redirect URL and scope; the stand-in
 * {@link com.sina.weibo.sdk.auth.sso.SsoHandler} signs no one in, so they are not sent anywhere.
 */
public class AuthInfo {
	private final String appKey;
	private final String redirectUrl;
	private final String scope;

	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}

	@Override
	public String toString() {
		return "AuthInfo[appKey=" + appKey + ", redirectUrl=" + redirectUrl + ", scope=" + scope + "]";
	}
}
