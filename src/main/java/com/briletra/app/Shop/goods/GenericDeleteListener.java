/*
 * Reports the outcome of a comment deletion and, on success, hands the callback the part of the
 * reply that resultClass selects. Both outcomes end in onFailure for the toast, log and dialog
 * dismissal. Only a message other than the success text sends null to the callback.
 */
package com.briletra.app.Shop.goods;

import android.app.Activity;

import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Brand;
import com.briletra.a.bean.Good;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodDetailResult;

final class GenericDeleteListener implements PostResponseListener {
	final ShopActions.ResultCallback callback;
	final Activity activity;
	final Class resultClass;

	GenericDeleteListener(
			Class resultClass, ShopActions.ResultCallback callback, Activity activity) {
		this.resultClass = resultClass;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		handleDelete((Buy5Result) result);
	}

	public void handleDelete(Buy5Result result) {
		String msg;
		if (result.getStatus() == 0) {
			msg = "删除成功";
			// Classes are matched by name. Brand selects getBrand, Good selects getGood, and any
			// other class the whole result. The casts hold because postComment always requests
			// GoodDetailResult.
			if (resultClass.getName().equals(Brand.class.getName())) {
				callback.onResult(((GoodDetailResult) result).getBrand());
			} else if (resultClass.getName().equals(Good.class.getName())) {
				callback.onResult(((GoodDetailResult) result).getGood());
			} else {
				callback.onResult(result);
			}
		} else {
			msg = "删除失败";
		}
		onFailure(msg);

	}

	@Override
	public void onFailure(String message) {
		ToastUtils.show(activity, message);
		Logs.v(ShopActions.TAG, "goodsDeleteComment:" + message);
		LoadingDialog.getInstance(activity).dismiss();
		if (!message.equals("删除成功")) {
			callback.onResult(null);
		}

	}
}
