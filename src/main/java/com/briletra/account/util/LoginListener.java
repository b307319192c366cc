/*
 * Handles the mobile login response. Status 0 saves the account and push alias, then passes the
 * result to the callback. Any other status, or a transport failure, passes null. Each outcome is
 * also shown in a toast.
 */
package com.briletra.account.util;

import android.app.Activity;
import android.util.Log;

import com.android.util.ToastUtils;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.result.AccountResult;

final class LoginListener implements PostResponseListener {

	final Activity activity;
	final AccountUtil.AccountCallback callback;

	LoginListener(Activity activity, AccountUtil.AccountCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void handleResult(AccountResult accountResult) {

		Log.v("AccountUtil", accountResult.toString());

		String message = "";
		if (accountResult.getStatus() == 0) {
			message = "登录成功";
			// Saved before the callback so that the callback can read the account from
			// AccountUtil.
			AccountUtil.saveAccount(activity, accountResult);// 保存用户信息
			Util.saveJPushAlias(activity);
			callback.handlerAccount(accountResult);

		} else {// 失败原因
			// The toast shows the status code followed by fixed failure text.
			message = accountResult.getStatus() + ":" + "{失败原因}";
			callback.handlerAccount(null);
		}

		ToastUtils.show(activity, message);
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(activity, "登录失败:" + message);
		callback.handlerAccount(null);
	}

	@Override
	public void onSuccess(Object obj) {
		handleResult((AccountResult) obj);
	}
}
