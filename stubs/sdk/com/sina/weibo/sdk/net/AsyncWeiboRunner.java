package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x request runner (the 3.x SDK is not served by any Maven
 * registry). Weibo sign-in is not rebuilt here: {@link #request} always throws
 * {@link WeiboException}, as the open API cannot be reached.
 */
public class AsyncWeiboRunner {

	public AsyncWeiboRunner(Context context) {
	}

	public String request(String url, WeiboParameters params, String httpMethod) {
		throw new WeiboException("The Weibo open API is not available: " + url);
	}
}
