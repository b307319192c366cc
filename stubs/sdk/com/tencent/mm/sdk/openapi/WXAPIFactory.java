package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Plain stand-in for the old WeChat SDK's factory ({@code com.tencent.mm.sdk}, not served by any
 * Maven registry).
 * <p>
 * How it answers: there is no WeChat client to talk to. The returned API reports WeChat as not
 * installed, keeps the app id it registers in {@link WXAppRegistry} ({@code registerApp} true) and sends no
 * sign-in or pay request ({@code sendReq} false: no sign-in, and a pay request stays unpaid). A share
 * ({@code SendMessageToWX.Req}) is recorded (see {@link #shares}) and answered as WeChat answers: it opens the
 * app's {@code <package>.wxapi.WXEntryActivity}, whose {@code handleIntent} then calls {@code onResp} with a
 * {@code SendMessageToWX.Resp} (ERR_OK). Any other intent is not handled ({@code handleIntent} false).
 */
public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new NoClientWXAPI(context);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new NoClientWXAPI(context);
	}

	/** The share requests sent so far, oldest first. Stand-in only. */
	public static synchronized java.util.List<SendMessageToWX.Req> shares() {
		return new java.util.ArrayList<SendMessageToWX.Req>(SHARES);
	}

	private static final java.util.List<SendMessageToWX.Req> SHARES = new java.util.ArrayList<SendMessageToWX.Req>();

	/** The extra of the stand-in's answer intent: the errCode of the share's answer. */
	private static final String SHARE_ANSWER = "stub.wx.share_errcode";

	private static final class NoClientWXAPI implements IWXAPI {
		private final Context context;

		NoClientWXAPI(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			WXAppRegistry.register(appId);
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (!(req instanceof SendMessageToWX.Req)) {
				return false;
			}
			synchronized (WXAPIFactory.class) {
				SHARES.add((SendMessageToWX.Req) req);
			}
			String pkg = context.getPackageName();
			context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
					.putExtra(SHARE_ANSWER, BaseResp.ErrCode.ERR_OK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(SHARE_ANSWER)) {
				return false;
			}
			SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
			resp.errCode = intent.getIntExtra(SHARE_ANSWER, BaseResp.ErrCode.ERR_OK);
			handler.onResp(resp);
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			return false;
		}
	}
}
