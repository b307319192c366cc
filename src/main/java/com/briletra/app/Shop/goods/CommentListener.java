/*
 * Reports the outcome of a comment post. A zero status shows a success toast, logs it, dismisses
 * the loading dialog and hands the whole result to the callback. Any other status, or a transport
 * failure, shows a failure message and passes null to the callback.
 */
package com.briletra.app.Shop.goods;

import android.app.Activity;

import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

final class CommentListener implements PostResponseListener {
	final ShopActions.ResultCallback callback;
	final Activity activity;

	CommentListener(ShopActions.ResultCallback callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		handleComment((Buy5Result) result);
	}

	public void handleComment(Buy5Result result) {
		String msg;
		if (result.getStatus() == 0) {
			msg = "评论成功";
			ToastUtils.show(activity, msg);
			Logs.v(ShopActions.TAG, "createComment:" + msg);
			LoadingDialog.getInstance(activity).dismiss();
			// The callback gets the full parsed result, of whatever subtype postContent asked for.
			callback.onResult(result);
			return;
		} else {
			msg = "评论失败";
		}
		// Failure goes through onFailure for the toast, log and dismissal of the loading
		// dialog.
		onFailure(msg);

	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(activity, message);
		Logs.v(ShopActions.TAG, "createComment:" + message);
		LoadingDialog.getInstance(activity).dismiss();
		callback.onResult(null);
	}

}
