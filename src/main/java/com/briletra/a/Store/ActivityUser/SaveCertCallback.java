package com.briletra.a.Store.ActivityUser;

import com.android.http.common.HttpResponseListener;
import android.content.Intent;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.result.Buy5Result;

/**
 * Answer to saving the photos (step 2): the certification is submitted, and its state page shows it waiting for review.
 */
class SaveCertCallback implements HttpResponseListener<Buy5Result> {
	final CompanyCertStepActivity activity;

	SaveCertCallback(CompanyCertStepActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean fromCache) {
		LoadingDialog.getInstance(activity).dismiss();
		activity.startActivity(new Intent(activity, CompanyCertResultActivity_.class));
		activity.finish();
	}

	@Override
	public void onFailure(int status, String msg) {
		LoadingDialog.getInstance(activity).dismiss();
		ToastUtils.show(activity, msg);
	}
}
