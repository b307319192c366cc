/*
 * Handles the reply to the phone binding request: status 0 goes on to requestBindCode, and a
 * failed request shows a toast saying the number is already bound.
 */
package com.briletra.app.My.activity;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class BindPhoneResponseListener implements PostResponseListener {

	final MyBindPhoneActivity activity;

	BindPhoneResponseListener(MyBindPhoneActivity mybindphoneactivity) {
		this.activity = mybindphoneactivity;
	}

	public void handleBindResult(Buy5Result buy5Result) {
		// A non-zero status does nothing, so no code is requested and no message is shown.
		if (buy5Result.getStatus() == 0) {
			activity.requestBindCode();
		}
	}

	@Override
	public void onFailure(String s) {
		activity.showErrorToast("手机号已绑定，请输入新的手机号");
	}

	@Override
	public void onSuccess(Object obj) {
		handleBindResult((Buy5Result) obj);
	}
}
