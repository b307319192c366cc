package com.briletra.a.Store.ActivityGood;

import android.text.TextUtils;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.GoodsListResult;

/**
 * Shows a page of goods the server answered, or ends the pull and says why it failed.
 */
class LinkGoodResponseListener implements HttpResponseListener<GoodsListResult> {
	final LinkGoodActivity activity;

	LinkGoodResponseListener(LinkGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GoodsListResult result, boolean _fromCache) {
		activity.dataOperate.displayData(activity.hasMore, result);
	}

	@Override
	public void onFailure(int status, String msg) {
		activity.listView.onRefreshComplete();
		if (!TextUtils.isEmpty(msg)) {
			ToastUtils.show(activity, msg);
		}
	}
}
