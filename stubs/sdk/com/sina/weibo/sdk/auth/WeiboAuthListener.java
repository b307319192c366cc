package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x sign-in listener (the 3.x SDK is not served by any
 * Maven registry). The stand-in {@link com.sina.weibo.sdk.auth.sso.SsoHandler} only ever calls
 * {@link #onWeiboException}.
 */
public interface WeiboAuthListener {
	void onComplete(Bundle values);

	void onCancel();

	void onWeiboException(WeiboException e);
}
