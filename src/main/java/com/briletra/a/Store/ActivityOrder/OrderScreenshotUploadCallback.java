package com.briletra.a.Store.ActivityOrder;

import com.android.http.upload.UploadService;
import com.android.util.ToastUtils;
import com.qiniu.android.http.ResponseInfo;

/**
 * The screenshot of the order form is uploaded: the loading dialog closes; a failed upload is shown.
 */
class OrderScreenshotUploadCallback implements UploadService.UploadHandler<ResponseInfo> {
	final OrderActivity activity;

	OrderScreenshotUploadCallback(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String uploadPath, ResponseInfo result) {
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onFailure(int status, String errorMessage) {
		activity.loadingDialog.dismiss();
		ToastUtils.show(activity, "图片上传失败");
	}
}
