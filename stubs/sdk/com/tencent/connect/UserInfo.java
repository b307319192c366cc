package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Plain stand-in for the Tencent QQ Connect SDK's user-info request (the SDK is not served by any
 * Maven registry).
 * <p>
 * How it answers: the stand-in never signs anyone in, so there is no user to describe.
 * {@link #getUserInfo} answers at once, on the calling thread, with {@code listener.onError}
 * (code -1).
 */
public class UserInfo {
	/** Error code of the {@link UiError} given to listeners (same as the stand-in Tencent). */
	private static final int NOT_SIGNED_IN = -1;

	public UserInfo(Context context, QQToken token) {
	}

	public void getUserInfo(IUiListener listener) {
		if (listener != null) {
			listener.onError(new UiError(NOT_SIGNED_IN, "QQ user info is not available: not signed in", null));
		}
	}
}
