package com.briletra.a.Store.ActivityUser;

import java.util.List;
import com.android.http.upload.UploadService;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;

/**
 * The photos are uploaded: their addresses, in the order they were picked, are saved with the note.
 */
class UploadCallback implements UploadService.UploadHandler<List<String>> {
	final CompanyCertStepActivity activity;

	UploadCallback(CompanyCertStepActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String uploadPath, List<String> result) {
		activity.saveCompanyCert(result);
	}

	@Override
	public void onFailure(int status, String errorMessage) {
		LoadingDialog.getInstance(activity).dismiss();
		ToastUtils.show(activity, "图片上传失败");
	}
}
