/*
 * Handles the server reply to UserRingSizeActivity.saveSize. Status 0 writes the activity's
 * selected size, parsed as an integer, into the locally stored MyInfo and toasts success. Any
 * other status, or a request failure, toasts an error message.
 */
package com.briletra.a.Tools.activity;

import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.MyInfo;

class SaveResponseListener implements PostResponseListener {
	final UserRingSizeActivity activity;

	SaveResponseListener(UserRingSizeActivity activity) {
		this.activity = activity;
	}

	public void handleSaveResult(Buy5Result buy5result) {
		if (buy5result.getStatus() == 0) {
			MyInfo myInfo = AccountUtil.getMyInfo(this.activity);
			myInfo.setRsize(Integer.parseInt(this.activity.getSelectedSize()));
			AccountUtil.saveMyInfo(this.activity, myInfo);
			activity.showToast("保存成功");
		} else {
			onFailure("保存失败");
		}
	}

	@Override
	public void onFailure(String errMsg) {
		this.activity.showToast(errMsg);
	}

	@Override
	public void onSuccess(Object obj) {
		// saveSize requests Buy5Result.class as the result type, which this cast relies on.
		handleSaveResult((Buy5Result) obj);
	}
}
