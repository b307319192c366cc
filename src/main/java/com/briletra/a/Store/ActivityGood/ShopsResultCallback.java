package com.briletra.a.Store.ActivityGood;

import android.text.TextUtils;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.ShopSupplierResult;

/**
 * Shows the page of suppliers the server answered, or ends the pull and says why it failed.
 */
class ShopsResultCallback implements HttpResponseListener<ShopSupplierResult> {
	final ShopsSupplierActivity activity;

	ShopsResultCallback(ShopsSupplierActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ShopSupplierResult result, boolean _fromCache) {
		activity.listView.onRefreshComplete();
		activity.showShops(result);
	}

	@Override
	public void onFailure(int status, String msg) {
		activity.listView.onRefreshComplete();
		if (!TextUtils.isEmpty(msg)) {
			ToastUtils.show(activity, msg);
		}
	}
}
