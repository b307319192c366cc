package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x {@code Oauth2AccessToken} (the 3.x SDK is not served
 * by any Maven registry). It reads {@code access_token} and {@code expires_in} (seconds) from a
 * sign-in result bundle; the session is valid while the token is present and not yet expired.
 * The stand-in sign-in gives such a bundle when the run names a Weibo user.
 */
public class Oauth2AccessToken {
	private final String token;
	private final long expiresAtMillis;

	private Oauth2AccessToken(String token, long expiresAtMillis) {
		this.token = token;
		this.expiresAtMillis = expiresAtMillis;
	}

	/** Never returns null; a null or incomplete bundle gives an invalid token. */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		if (values == null) {
			return new Oauth2AccessToken(null, 0);
		}
		long expiresAt = 0;
		String expiresIn = values.getString("expires_in");
		if (!TextUtils.isEmpty(expiresIn)) {
			try {
				expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn.trim()) * 1000L;
			} catch (NumberFormatException e) {
				expiresAt = 0;
			}
		}
		return new Oauth2AccessToken(values.getString("access_token"), expiresAt);
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAtMillis;
	}
}
