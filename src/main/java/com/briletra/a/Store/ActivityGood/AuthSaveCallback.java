/*
 * Last step of the real-name submit, after AuthUploadCallback has posted the form with the
 * uploaded photo; both outcomes dismiss the loading dialog that stayed up through the upload.
 */
package com.briletra.a.Store.ActivityGood;

import android.content.Intent;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.Buy5Result;
import com.briletra.widget.Topic.view.LoadingDialog;

/**
 * Answer to saving the real-name certification: the form closes and the submitted data is shown.
 */
class AuthSaveCallback implements HttpResponseListener<Buy5Result> {
	final AuthNameActivity activity;

	AuthSaveCallback(AuthNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean fromCache) {
		LoadingDialog.getInstance(activity).dismiss();
		// The preview is started before this form finishes, so leaving the preview does not land
		// back on the filled form.
		activity.startActivity(new Intent(activity, AuthPreviewActivity_.class));
		activity.finish();
	}

	@Override
	public void onFailure(int status, String msg) {
		// On failure the form stays open with its inputs, and the server's message is shown.
		LoadingDialog.getInstance(activity).dismiss();
		ToastUtils.show(activity, msg);
	}
}
