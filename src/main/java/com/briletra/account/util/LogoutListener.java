/*
 * Completes a logout locally whatever the server answers, since a failure is handled as a result
 * of null. It updates the push alias, clears the stored account, marks chat as inactive, and opens
 * the login screen for a result with request code 1007.
 */
package com.briletra.account.util;

import android.app.Activity;

import com.android.util.IntentUtils;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.result.Buy5Result;

final class LogoutListener implements PostResponseListener {

	final Activity activity;

	LogoutListener(Activity activity) {
		this.activity = activity;
	}

	public void handleResult(Buy5Result buy5Result) {
		Util.saveJPushAlias(activity);
		AccountUtil.clearAccount(activity);
		Util.saveChatingStatus(activity, false);//改变聊天状态

		IntentUtils.startActivityForResult(activity, LoginActivity_.class, null,
				1007);
	}

	@Override
	public void onFailure(String message) {
		handleResult(null);
	}

	@Override
	public void onSuccess(Object obj) {
		handleResult((Buy5Result) obj);
	}
}
