/*
 * Middle step of the real-name submit: when the photo upload completes, onComplete posts the
 * trimmed name, the ID card number and the uploaded path to the certification save address, and
 * AuthSaveCallback handles that answer.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.http.upload.HttpRestService;
import com.android.http.upload.UploadService;
import com.android.util.ToastUtils;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.result.Buy5Result;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.http.ResponseInfo;

/**
 * The photo is uploaded: its address is saved with the name and ID card number.
 */
class AuthUploadCallback implements UploadService.UploadHandler<ResponseInfo> {
	final AuthNameActivity activity;

	AuthUploadCallback(AuthNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String uploadPath, ResponseInfo status) {
		RequestParams params = Util.getParams();
		params.add("realname", activity.nameInput.getText().toString().trim());
		params.add("idcard", activity.idCardInput.getText().toString().trim());
		// The images[] key sends the path as one element of an array field.
		params.add("images[]", uploadPath);
		HttpRestService.post(activity, Buy5Interface.USERS_CERT_SAVE_URL, params, new AuthSaveCallback(activity), Buy5Result.class);
	}

	@Override
	public void onFailure(int status, String errorMessage) {
		// An upload failure ends the submit here: no save request is sent, and a fixed
		// upload-failed message is shown instead of the server's.
		LoadingDialog.getInstance(activity).dismiss();
		ToastUtils.show(activity, "图片上传失败");
	}
}
