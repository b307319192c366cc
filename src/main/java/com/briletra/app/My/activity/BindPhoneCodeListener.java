/*
 * Turns the reply to the request for a verification code into one boolean for
 * MyBindPhoneActivity.onCaptchaSent, which is true only when the status is 0.
 */
package com.briletra.app.My.activity;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class BindPhoneCodeListener implements PostResponseListener {

	final MyBindPhoneActivity activity;

	BindPhoneCodeListener(MyBindPhoneActivity mybindphoneactivity) {
		this.activity = mybindphoneactivity;
	}

	public void handleBindPhoneResult(Buy5Result buy5Result) {
		if (buy5Result.getStatus() == 0) {
			// Any non-zero status is reported as false, the same as a failed request in onFailure.
			activity.onCaptchaSent(true);
		} else {
			activity.onCaptchaSent(false);
		}
	}

	@Override
	public void onFailure(String s) {
		activity.onCaptchaSent(false);
	}

	@Override
	public void onSuccess(Object obj) {
		handleBindPhoneResult((Buy5Result) obj);
	}
}
