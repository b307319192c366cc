/*
 * Handles the reply to the password change. Status 0 shows a success message and finishes the
 * activity. A non-zero status or a failed request shows the retry message and leaves the screen
 * open.
 */
package com.briletra.app.My.activity;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class UpdatePasswordResponseListener implements PostResponseListener {

	final MyUpdatePasswordActivity activity;

	UpdatePasswordResponseListener(MyUpdatePasswordActivity myupdatepasswordactivity) {
		this.activity = myupdatepasswordactivity;
	}

	public void handleResult(Buy5Result buy5Result) {
		if (buy5Result.getStatus() == 0) {
			// The message is shown first, and then the activity is finished.
			activity.resetAndShowMessage("修改密码成功！");
			activity.finish();
		} else {
			activity.resetAndShowMessage("修改密码错误！请重试");
		}
	}

	@Override
	public void onFailure(String s) {
		activity.resetAndShowMessage("修改密码错误！请重试");
	}

	@Override
	public void onSuccess(Object obj) {
		handleResult((Buy5Result) obj);
	}
}
