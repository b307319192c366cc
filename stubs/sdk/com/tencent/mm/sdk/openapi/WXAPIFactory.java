package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Plain stand-in for the old WeChat SDK's factory ({@code com.tencent.mm.sdk}, not served by any
 * Maven registry).
 * <p>
 * How it answers: there is no WeChat client to talk to. The returned API reports WeChat as not
 * installed, keeps the app id it registers in {@link WXAppRegistry} ({@code registerApp} true), sends nothing ({@code sendReq} false:
 * no sign-in, no share, and a pay request stays unpaid) and handles no intent
 * ({@code handleIntent} false). It never calls the event handler, so it never reports a success.
 */
public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new NoClientWXAPI();
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new NoClientWXAPI();
	}

	private static final class NoClientWXAPI implements IWXAPI {
		@Override
		public boolean registerApp(String appId) {
			WXAppRegistry.register(appId);
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			return false;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			return false;
		}

		@Override
		public boolean isWXAppInstalled() {
			return false;
		}
	}
}
