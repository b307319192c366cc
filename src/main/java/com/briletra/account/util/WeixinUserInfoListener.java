/*
 * Passes the user-info response text to the callback unchanged; a failed request only toasts its
 * message. A successful result is cast to String, so the request layer must deliver text.
 */
package com.briletra.account.util;

import android.content.Context;

import com.android.util.ToastUtils;
import com.briletra.a.common.PostResponseListener;

final class WeixinUserInfoListener implements PostResponseListener {

	final WeixinAuthApi.ThirdLoginCallback callback;
	final Context context;

	WeixinUserInfoListener(WeixinAuthApi.ThirdLoginCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	public void handleResult(String result) {
		callback.handlerThirdLogin(result);
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(context, message);
	}

	@Override
	public void onSuccess(Object obj) {
		handleResult((String) obj);
	}
}
