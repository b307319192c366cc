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
 * How it answers: sign-in needs the Weibo client, which the stand-in does not talk to.
 * {@link #authorize} answers at once with {@code onWeiboException}, saying that no Weibo client is
 * installed; it never reports a completed sign-in. {@link #authorizeCallBack} ignores the result.
 */
public class SsoHandler {
	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	/** Calls {@code listener.onWeiboException} on the calling thread. */
	public void authorize(WeiboAuthListener listener) {
		if (listener != null) {
			listener.onWeiboException(new WeiboException("No Weibo client is installed; Weibo sign-in is not available"));
		}
	}

	/** Does nothing: no sign-in activity was started, so there is no result to handle. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
