package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x {@code SsoHandler} (the 3.x SDK is not served by any
 * Maven registry).
 * <p>
 * How it answers: sign-in needs the Weibo client, which the stand-in does not talk to, unless the run
 * names the Weibo user who signs in: {@code -Dstub.weibo.user=uid,nickname,avatar}. Then {@link #authorize}
 * answers at once with {@code onComplete} (a bundle of uid, userName, access_token and expires_in, one day); otherwise
 * with {@code onWeiboException}, saying that no Weibo client is installed. {@link #authorizeCallBack}
 * ignores the result.
 */
public class SsoHandler {
	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	/** Calls {@code listener.onComplete} or {@code listener.onWeiboException} on the calling thread. */
	public void authorize(WeiboAuthListener listener) {
		String[] user = com.sina.weibo.sdk.net.AsyncWeiboRunner.signedInUser();
		if (user != null && listener != null) {
			android.os.Bundle values = new android.os.Bundle();
			values.putString("uid", user[0]);
			values.putString("userName", user[1]);
			values.putString("access_token", "stand-in-" + user[0]);
			values.putString("expires_in", "86400");
			listener.onComplete(values);
		} else if (listener != null) {
			listener.onWeiboException(new WeiboException("No Weibo client is installed; Weibo sign-in is not available"));
		}
	}

	/** Does nothing: no sign-in activity was started, so there is no result to handle. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
