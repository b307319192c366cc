/*
 * Reports the outcome of a vote request. A zero status dismisses the loading dialog without a
 * toast and gives the callback the updated Good. Any other status, or a transport failure, shows a
 * failure message, logs it, dismisses the dialog and passes null.
 */
package com.briletra.app.Shop.goods;

import android.app.Activity;

import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.GoodDetailResult;

final class VoteListener implements
		PostResponseListener {
	final ShopActions.ResultCallback callback;
	final Activity activity;

	VoteListener(
			ShopActions.ResultCallback callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		handleVote((GoodDetailResult) result);
	}

	public void handleVote(GoodDetailResult result) {
		String msg;
		if (result.getStatus() == 0) {
			// No toast is shown on success.
			msg = "";
			LoadingDialog.getInstance(activity).dismiss();
			callback.onResult(result.getGood());
			return;
		} else {
			msg = "操作失败";
		}

		// A failed outcome goes through onFailure, so the toast, log and dialog dismissal happen in one
		// place.
		onFailure(msg);
	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(activity, message);
		Logs.v(ShopActions.TAG, "goodsCreateVote:" + message);
		LoadingDialog.getInstance(activity).dismiss();
		callback.onResult(null);
	}
}
