package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

/**
 * Plain stand-in for the Tencent QQ Connect SDK's {@code Tencent} entry point (the SDK is not
 * served by any Maven registry).
 * <p>
 * How it answers: there is no QQ client to share through, and none to sign in through unless the run
 * names the QQ user who signs in: {@code -Dstub.qq.user=openid,nickname,avatar}. Then {@link #login}
 * answers at once, on the calling thread, with {@code onComplete} (the openid and a token) and
 * {@link #getOpenId} gives that openid; without it no one is signed in ({@link #getOpenId} is null).
 * {@link #isSessionValid} is false (no session is kept between logins). {@link #login} without a named
 * user answers at once with {@code listener.onError} carrying a {@link UiError} (code -1) that says no QQ
 * client is available. {@link #shareToQQ} and {@link #shareToQzone} record the share they are handed
 * (see {@link #shares}) and answer at once, as QQ does after a share, with {@code onComplete} ({"ret":0}).
 * {@link #onActivityResult} handles nothing and returns false.
 */
public class Tencent {
	/** Error code of the {@link UiError} given to listeners. */
	private static final int NO_QQ_CLIENT = -1;

	private final QQToken token;
	private String openId;

	private Tencent(String appId) {
		this.token = new QQToken(appId);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/** Always false: the stand-in never signs anyone in. */
	public boolean isSessionValid() {
		return false;
	}

	/** Signs in the QQ user the run names (onComplete, 0), or reports onError (no QQ client) and returns -1. */
	public int login(Activity activity, String scope, IUiListener listener) {
		String[] user = signedInUser();
		if (user == null) {
			fail(listener, "QQ sign-in");
			return -1;
		}
		openId = user[0];
		try {
			listener.onComplete(new org.json.JSONObject().put("openid", openId).put("access_token", "stand-in-" + openId));
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
		return 0;
	}

	/** The signed-in user's openid, or null. */
	public String getOpenId() {
		return openId;
	}

	/** openid, nickname and avatar of the QQ user the run names (-Dstub.qq.user), or null. */
	public static String[] signedInUser() {
		String user = System.getProperty("stub.qq.user", "");
		return user.isEmpty() ? null : (user + ",,").split(",", -1);
	}

	/** A token for this app id with no sign-in (no open id, no access token). */
	public QQToken getQQToken() {
		return token;
	}

	/** Records the share to a QQ chat and reports onComplete. */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share("QQ", params, listener);
	}

	/** Records the share to Qzone and reports onComplete. */
	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share("Qzone", params, listener);
	}

	/** Shares made so far, oldest first: a copy of each one's params, with "stub.target" "QQ" or "Qzone" added. Stand-in only. */
	public static synchronized java.util.List<Bundle> shares() {
		return new java.util.ArrayList<Bundle>(SHARES);
	}

	private static final java.util.List<Bundle> SHARES = new java.util.ArrayList<Bundle>();

	private static void share(String target, Bundle params, IUiListener listener) {
		Bundle shared = new Bundle(params);
		shared.putString("stub.target", target);
		synchronized (Tencent.class) {
			SHARES.add(shared);
		}
		if (listener != null) {
			try {
				listener.onComplete(new org.json.JSONObject().put("ret", 0));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** False: the stand-in starts no QQ activity, so there is no result to handle. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	private static void fail(IUiListener listener, String what) {
		if (listener != null) {
			listener.onError(new UiError(NO_QQ_CLIENT, what + " is not available: no QQ client", null));
		}
	}
}
