package com.briletra.a.Store.ActivityGood;

import android.text.TextUtils;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.ShopsResult;

/**
 * Shows the shop page the server answered, or ends the pull and says why it failed.
 */
class StoreResponseListener implements HttpResponseListener<ShopsResult> {
	final StoreDetailActivity activity;

	StoreResponseListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ShopsResult result, boolean _fromCache) {
		activity.dataOperate.displayData(activity.loading, result);
	}

	@Override
	public void onFailure(int status, String msg) {
		activity.gridView.onRefreshComplete();
		if (!TextUtils.isEmpty(msg)) {
			ToastUtils.show(activity, msg);
		}
	}
}
