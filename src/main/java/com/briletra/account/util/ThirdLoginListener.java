/*
 * Handles the third-party login response. Status 0 saves the account and push alias, calls back
 * with the result, and finishes the activity that was passed in. Any other status only toasts its
 * code, and a transport failure only toasts its message, so the callback runs only on success.
 */
package com.briletra.account.util;

import android.app.Activity;
import android.util.Log;

import com.android.util.ToastUtils;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.result.AccountResult;

final class ThirdLoginListener implements PostResponseListener {

	final Activity activity;
	final AccountUtil.AccountCallback callback;

	ThirdLoginListener(Activity activity, AccountUtil.AccountCallback callback) {

		this.activity = activity;
		this.callback = callback;
	}

	public void handleResult(AccountResult accountResult) {
		Log.v("AccountUtil", "third_result:" + accountResult.toString());
		String message = "";
		if (accountResult.getStatus() == 0) {
			message = "登录成功";

			AccountUtil.saveAccount(activity, accountResult);// 保存用户信息
			Util.saveJPushAlias(activity);
			callback.handlerAccount(accountResult);
			activity.finish();

		} else {// 失败原因
			message = accountResult.getStatus() + ":" + "{失败原因}";
		}
		ToastUtils.show(activity, message);

	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(activity, "AccountUtil登录失败:" + message);
	}

	@Override
	public void onSuccess(Object accountResult) {
		handleResult((AccountResult) accountResult);
	}
}
