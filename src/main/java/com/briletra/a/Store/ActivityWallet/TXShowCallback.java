/*
 * Receives the answer to the withdrawal-detail request for WithdrawResultActivity. A success hands
 * the result to the screen's static showResult, and a failure toasts the server's message.
 */
package com.briletra.a.Store.ActivityWallet;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.TXShowResult;

/**
 * Answer to the withdrawal's detail: its state, amount and card are shown.
 */
class TXShowCallback implements HttpResponseListener<TXShowResult> {
	final WithdrawResultActivity activity;

	TXShowCallback(WithdrawResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(TXShowResult result, boolean fromCache) {
		// fromCache is not looked at, so cached and fresh answers are shown the same way.
		WithdrawResultActivity.showResult(activity, result);
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
