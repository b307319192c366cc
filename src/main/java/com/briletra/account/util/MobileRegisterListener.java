/*
 * Passes the number-check response to the callback unchanged. A failure whose message equals the
 * ST text for status 1103 becomes an AccountResult that holds only that status, so the callback
 * can tell it apart. Any other failure only shows a toast, and the callback is not called.
 */
package com.briletra.account.util;

import android.content.Context;

import com.android.util.ToastUtils;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.ST;

final class MobileRegisterListener implements PostResponseListener {

	final AccountUtil.AccountCallback callback;
	final Context context;

	MobileRegisterListener(AccountUtil.AccountCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	public void handleResult(AccountResult accountResult) {
		callback.handlerAccount(accountResult);
	}

	@Override
	public void onFailure(String message) {
		if (message.equals(ST.getSatusMessage(1103))) {
			AccountResult newAccountResult = new AccountResult();
			newAccountResult.setStatus(1103);
			callback.handlerAccount(newAccountResult);
		} else {
			ToastUtils.show(context, message);
		}
	}

	@Override
	public void onSuccess(Object obj) {
		handleResult((AccountResult) obj);
	}
}
