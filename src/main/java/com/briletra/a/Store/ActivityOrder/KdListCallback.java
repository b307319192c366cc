/*
 * Answers the request for express companies on the shipping form: on success the shared
 * expressItems list is replaced in place and its adapter refreshed; on failure the server's
 * message is shown.
 */
package com.briletra.a.Store.ActivityOrder;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.KdListResult;

/**
 * Fills the express list with the companies the server offers.
 */
class KdListCallback implements HttpResponseListener<KdListResult> {
	final DispatchsActivity activity;

	KdListCallback(DispatchsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(KdListResult result, boolean fromCache) {
		// A null company list leaves the current items untouched instead of emptying the list.
		if (result.getKds() != null) {
			activity.expressItems.clear();
			activity.expressItems.addAll(result.getKds());
			activity.expressAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
