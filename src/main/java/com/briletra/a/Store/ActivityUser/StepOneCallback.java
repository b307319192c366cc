package com.briletra.a.Store.ActivityUser;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.Buy5Result;

/**
 * Answer to saving the company's data (step 1): the form goes on to the photos; a refusal is shown.
 */
class StepOneCallback implements HttpResponseListener<Buy5Result> {
	final CompanyCertActivity activity;

	StepOneCallback(CompanyCertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean fromCache) {
		activity.handler.sendEmptyMessage(CertHandler.STEP_TWO);
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
