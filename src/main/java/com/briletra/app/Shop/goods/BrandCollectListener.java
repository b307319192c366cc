/*
 * Turns the reply to a brand follow request into a toast, a log line, dismissal of the loading
 * dialog and a ResultCallback call. A zero status hands the Collect to the callback and picks the
 * message from its is_collect flag. Any other status, or a transport failure, routes through
 * onFailure, which passes null to the callback.
 */
package com.briletra.app.Shop.goods;

import android.app.Activity;

import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.Collect;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.BrandsListResult;

final class BrandCollectListener implements
		PostResponseListener {
	final ShopActions.ResultCallback callback;
	final Activity activity;

	BrandCollectListener(
			ShopActions.ResultCallback callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		handleCollect((BrandsListResult) result);
	}

	public void handleCollect(BrandsListResult result) {
		String msg;
		// Status 0 means success, and only then is getCollect read.
		if (result.getStatus() == 0) {
			final Collect collect = result.getCollect();
			callback.onResult(collect);
			// An is_collect of 1 picks the follow message; any other value picks the unfollow
			// message.
			if (collect.getIs_collect() == 1) {
				msg = "关注成功";
			} else {
				msg = "取消关注成功";
			}
		} else {
			msg = "操作有误，请重试";
		}
		// Every path shows the toast and dismisses the dialog opened by createBrandCollect;
		// only a failed status goes through onFailure.
		if (result.getStatus() == 0) {
			ToastUtils.show(activity, msg);
			Logs.v(ShopActions.TAG, "brandsCreateCollect:" + msg);
			LoadingDialog.getInstance(activity).dismiss();
		} else {
			onFailure(msg);
		}

	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(activity, message);
		Logs.v(ShopActions.TAG, "brandsCreateCollect:" + message);
		LoadingDialog.getInstance(activity).dismiss();
		callback.onResult(null);

	}
}
