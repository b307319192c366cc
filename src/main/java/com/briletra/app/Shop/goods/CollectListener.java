/*
 * Turns the reply to a product follow request into a ResultCallback call. A zero status passes the
 * Collect with no toast. A nonzero status shows a toast without calling the callback. A transport
 * failure shows the message, logs it and passes null.
 */
package com.briletra.app.Shop.goods;

import android.app.Activity;

import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.GoodsListResult;

final class CollectListener implements PostResponseListener {
	final ShopActions.ResultCallback callback;
	final Activity activity;

	CollectListener(ShopActions.ResultCallback callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		handleCollect((GoodsListResult) result);
	}

	public void handleCollect(GoodsListResult result) {
		String msg;
		if (result.getStatus() == 0) {
			callback.onResult(result.getCollect());
			return;
		} else {
			msg = "操作失败";
		}
		ToastUtils.show(activity, msg);

	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(activity, message);
		Logs.v(ShopActions.TAG, message);
		callback.onResult(null);

	}

}
