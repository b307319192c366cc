package com.briletra.app.My.activity;

import android.app.Activity;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.MyInfo;
import com.briletra.account.util.AccountUtil;

/**
 * Answer to the bind request. A bound number is stored in the local info, so settings show the
 * password row; RESULT_OK tells the caller (settings, store entry) that a number now exists.
 */
class BindMobileListener implements PostResponseListener {

	final MyBindPhoneActivity activity;

	BindMobileListener(MyBindPhoneActivity mybindphoneactivity) {
		this.activity = mybindphoneactivity;
	}

	@Override
	public void onFailure(String s) {
		activity.dismissAndToast(s);
	}

	@Override
	public void onSuccess(Object obj) {
		// Only status 0 reaches here, so the number sent in register is now bound.
		MyInfo info = AccountUtil.getMyInfo(activity);
		if (info != null) {
			info.setMobile(activity.mobile);
			AccountUtil.saveMyInfo(activity, info);
		}
		activity.dismissAndToast("绑定成功");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
