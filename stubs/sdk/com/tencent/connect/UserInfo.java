package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Plain stand-in for the Tencent QQ Connect SDK's user-info request (the SDK is not served by any
 * Maven registry).
 * <p>
 * How it answers: {@link #getUserInfo} answers at once, on the calling thread: with
 * {@code onComplete} describing the QQ user the run names ({@code -Dstub.qq.user=openid,nickname,avatar},
 * see the stand-in Tencent), or with {@code listener.onError} (code -1) when it names none.
 */
public class UserInfo {
	/** Error code of the {@link UiError} given to listeners (same as the stand-in Tencent). */
	private static final int NOT_SIGNED_IN = -1;

	public UserInfo(Context context, QQToken token) {
	}

	public void getUserInfo(IUiListener listener) {
		String[] user = com.tencent.tauth.Tencent.signedInUser();
		if (user != null && listener != null) {
			try {
				listener.onComplete(new org.json.JSONObject().put("nickname", user[1])
						.put("figureurl_qq_1", user[2]).put("figureurl_qq_2", user[2]));
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		} else if (listener != null) {
			listener.onError(new UiError(NOT_SIGNED_IN, "QQ user info is not available: not signed in", null));
		}
	}
}
