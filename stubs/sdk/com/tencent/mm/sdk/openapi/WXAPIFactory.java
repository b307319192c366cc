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
 * pay request ({@code sendReq} false: a pay request stays unpaid). A share ({@code SendMessageToWX.Req}) is
 * recorded (see {@link #shares}) and answered as WeChat answers: it opens the app's
 * {@code <package>.wxapi.WXEntryActivity}, whose {@code handleIntent} then calls {@code onResp} with a
 * {@code SendMessageToWX.Resp} (ERR_OK). A sign-in ({@code SendAuth.Req}) answers as the WeChat user the run
 * names ({@code -Dstub.wechat.user=openid,nickname,avatar}): on a thread of its own the stand-in signs that user
 * in at the WeChat sign-in service (the stand-in server's {@code https://api.weixin.qq.com/sns/stand_in_authorize},
 * which hands out a code for the user), then opens {@code WXEntryActivity} on the main thread, whose
 * {@code handleIntent} calls {@code onResp} with a {@code SendAuth.Resp} (ERR_OK, the code, the request's state).
 * Without a named user, or when the service cannot be reached, the answer is refused (ERR_AUTH_DENIED, no code).
 * Any other intent is not handled ({@code handleIntent} false).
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

	/** The extras of the stand-in's sign-in answer intent: errCode, code and state of the SendAuth.Resp. */
	private static final String AUTH_ANSWER = "stub.wx.auth_errcode", AUTH_CODE = "stub.wx.auth_code",
			AUTH_STATE = "stub.wx.auth_state";

	/** openid, nickname and avatar of the WeChat user the run names (-Dstub.wechat.user), or null. */
	private static String[] signedInUser() {
		String user = System.getProperty("stub.wechat.user", "");
		return user.isEmpty() ? null : (user + ",,").split(",", -1);
	}

	/** The code WeChat's sign-in service hands out for the user, or null when it cannot be had. */
	private static String authorize(String[] user) {
		try {
			java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
					"https://api.weixin.qq.com/sns/stand_in_authorize").openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			String form = "openid=" + java.net.URLEncoder.encode(user[0], "UTF-8") + "&nickname="
					+ java.net.URLEncoder.encode(user[1], "UTF-8") + "&headimgurl="
					+ java.net.URLEncoder.encode(user[2], "UTF-8");
			try (java.io.OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes("UTF-8"));
			}
			if (connection.getResponseCode() != 200) {
				return null;
			}
			try (java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8")) {
				return new org.json.JSONObject(in.useDelimiter("\\A").next()).optString("code", null);
			}
		} catch (java.io.IOException | org.json.JSONException e) {
			return null;
		}
	}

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
			if (req instanceof SendAuth.Req) {
				signIn((SendAuth.Req) req);
				return true;
			}
			if (!(req instanceof SendMessageToWX.Req)) {
				return false;
			}
			// The answer is on its way before the share shows in shares(): the app shares from a background thread.
			String pkg = context.getPackageName();
			context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
					.putExtra(SHARE_ANSWER, BaseResp.ErrCode.ERR_OK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			synchronized (WXAPIFactory.class) {
				SHARES.add((SendMessageToWX.Req) req);
			}
			return true;
		}

		/** Gets the named user's code off the main thread, then answers through WXEntryActivity on it. */
		private void signIn(final SendAuth.Req req) {
			final String pkg = context.getPackageName();
			final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
			new Thread(new Runnable() {
				@Override
				public void run() {
					String[] user = signedInUser();
					final String code = user == null ? null : authorize(user);
					main.post(new Runnable() {
						@Override
						public void run() {
							context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
									.putExtra(AUTH_ANSWER, code == null ? BaseResp.ErrCode.ERR_AUTH_DENIED : BaseResp.ErrCode.ERR_OK)
									.putExtra(AUTH_CODE, code).putExtra(AUTH_STATE, req.state)
									.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						}
					});
				}
			}, "stub-wechat-sign-in").start();
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent != null && intent.hasExtra(AUTH_ANSWER)) {
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.errCode = intent.getIntExtra(AUTH_ANSWER, BaseResp.ErrCode.ERR_AUTH_DENIED);
				resp.code = intent.getStringExtra(AUTH_CODE);
				resp.state = intent.getStringExtra(AUTH_STATE);
				handler.onResp(resp);
				return true;
			}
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
