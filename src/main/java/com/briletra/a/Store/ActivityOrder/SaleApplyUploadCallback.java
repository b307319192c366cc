/*
 * Continues an after-sale submission once its photos are uploaded: the uploaded list goes to
 * submitApply, and the loading dialog stays open until the submit reply closes it.
 */
package com.briletra.a.Store.ActivityOrder;

import com.android.http.upload.UploadService;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import java.util.List;

/**
 * The after-sale photos are uploaded: the request goes out with their urls.
 */
class SaleApplyUploadCallback implements UploadService.UploadHandler<List<String>> {
	final SaleApplyActivity activity;

	SaleApplyUploadCallback(SaleApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String uploadPath, List<String> result) {
		activity.submitApply(result);
	}

	@Override
	public void onFailure(int status, String errorMessage) {
		// A failed upload ends the submission here, so no request is sent and the dialog has to
		// close now.
		LoadingDialog.getDialog(activity).dismiss();
		ToastUtils.show(activity, "图片上传失败");
	}
}
