/*
 * Reports the outcome of a product comment deletion through a toast, a log line, dismissal of the
 * loading dialog and the callback.
 */
package com.briletra.app.Shop.goods;

import android.app.Activity;

import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.GoodDetailResult;

final class DeleteCommentListener implements
		PostResponseListener {
	final ShopActions.ResultCallback callback;
	final Activity activity;

	DeleteCommentListener(
			ShopActions.ResultCallback callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		handleDeleteComment((GoodDetailResult) result);
	}

	public void handleDeleteComment(GoodDetailResult result) {
		String msg;
		if (result.getStatus() == 0) {
			msg = "删除成功";
			callback.onResult(result.getGood());
		} else {
			msg = "删除失败";
		}
		// Both outcomes end in onFailure for the shared toast, log and dismissal; on success the
		// callback already has the Good.
		onFailure(msg);

	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(activity, message);
		Logs.v(ShopActions.TAG, "goodsDeleteComment:" + message);
		LoadingDialog.getInstance(activity).dismiss();
		// The success text is recognised here so that a successful delete does not also send null
		// to the callback.
		if (!message.equals("删除成功")) {
			callback.onResult(null);
		}

	}
}
