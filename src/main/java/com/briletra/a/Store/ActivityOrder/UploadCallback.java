/*
 * Bridges the rating-photo upload to the comment post: on success the uploaded urls go unchanged
 * to postComment, and a failed upload stops here.
 */
package com.briletra.a.Store.ActivityOrder;

import com.android.http.upload.UploadService;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import java.util.List;

/**
 * The rating photos are uploaded: the rating goes out with their urls.
 */
class UploadCallback implements UploadService.UploadHandler<List<String>> {
	final BuyCommentActivity activity;

	UploadCallback(BuyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String uploadPath, List<String> result) {
		activity.postComment(result);
	}

	@Override
	public void onFailure(int status, String errorMessage) {
		// Nothing follows a failed upload, so the loading dialog is closed here before the toast.
		LoadingDialog.getDialog(activity).dismiss();
		ToastUtils.show(activity, "图片上传失败");
	}
}
