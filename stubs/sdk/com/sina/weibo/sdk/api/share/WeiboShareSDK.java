package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x share entry point (the 3.x SDK is not served by any
 * Maven registry).
 * <p>
 * How it answers: there is no Weibo client to share through. The returned API does not register
 * ({@code registerApp} false), sends nothing ({@code sendRequest} false) and handles no response
 * ({@code handleWeiboResponse} false), so no share result is ever reported.
 */
public final class WeiboShareSDK {
	private WeiboShareSDK() {
	}

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new NoClientShareAPI();
	}

	private static final class NoClientShareAPI implements IWeiboShareAPI {
		@Override
		public boolean registerApp() {
			return false;
		}

		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			return false;
		}

		@Override
		public boolean sendRequest(Activity activity, BaseRequest request) {
			return false;
		}
	}
}
