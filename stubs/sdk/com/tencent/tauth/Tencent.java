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
 * How it answers: there is no QQ client to sign in or share through, so no one is ever signed in.
 * {@link #isSessionValid} is false and {@link #getOpenId} is null. {@link #login},
 * {@link #shareToQQ} and {@link #shareToQzone} answer at once, on the calling thread, with
 * {@code listener.onError} carrying a {@link UiError} (code -1) that says no QQ
 * client is available. {@link #onActivityResult} handles nothing and returns false.
 */
public class Tencent {
	/** Error code of the {@link UiError} given to listeners. */
	private static final int NO_QQ_CLIENT = -1;

	private final QQToken token;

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

	/** Reports onError (no QQ client) and returns -1; no sign-in is started. */
	public int login(Activity activity, String scope, IUiListener listener) {
		fail(listener, "QQ sign-in");
		return -1;
	}

	/** Null: no one is signed in. */
	public String getOpenId() {
		return null;
	}

	/** A token for this app id with no sign-in (no open id, no access token). */
	public QQToken getQQToken() {
		return token;
	}

	/** Reports onError (no QQ client); nothing is shared. */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		fail(listener, "Sharing to QQ");
	}

	/** Reports onError (no QQ client); nothing is shared. */
	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		fail(listener, "Sharing to Qzone");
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
