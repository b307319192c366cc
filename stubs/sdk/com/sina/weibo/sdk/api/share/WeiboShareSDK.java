package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x share entry point (the 3.x SDK is not served by any
 * Maven registry).
 * <p>
 * How it answers: there is no Weibo client. The returned API does not register ({@code registerApp}
 * false). {@code sendRequest} records the request (see {@link #shares}) and answers as the Weibo client
 * does: it starts the sending activity again (single top, so it gets {@code onNewIntent}) with the
 * answer, which {@code handleWeiboResponse} hands to the handler as a {@link BaseResponse} (errCode 0).
 * Any other intent is not handled ({@code handleWeiboResponse} false).
 */
public final class WeiboShareSDK {
	private WeiboShareSDK() {
	}

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new NoClientShareAPI();
	}

	/** The requests sent so far, oldest first. Stand-in only. */
	public static synchronized java.util.List<BaseRequest> shares() {
		return new java.util.ArrayList<BaseRequest>(SHARES);
	}

	private static final java.util.List<BaseRequest> SHARES = new java.util.ArrayList<BaseRequest>();

	/** The extra of the stand-in's answer intent: the errCode of the answer. */
	private static final String SHARE_ANSWER = "stub.weibo.share_errcode";

	private static final class NoClientShareAPI implements IWeiboShareAPI {
		@Override
		public boolean registerApp() {
			return false;
		}

		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			if (intent == null || !intent.hasExtra(SHARE_ANSWER)) {
				return false;
			}
			BaseResponse response = new BaseResponse();
			response.errCode = intent.getIntExtra(SHARE_ANSWER, 0);
			handler.onResponse(response);
			return true;
		}

		@Override
		public boolean sendRequest(Activity activity, BaseRequest request) {
			// The answer is on its way before the request shows in shares(), which the app may call from any thread.
			activity.startActivity(new Intent(activity, activity.getClass()).putExtra(SHARE_ANSWER, 0)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			synchronized (WeiboShareSDK.class) {
				SHARES.add(request);
			}
			return true;
		}
	}
}
