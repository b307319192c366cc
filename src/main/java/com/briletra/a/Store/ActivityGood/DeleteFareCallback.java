/*
 * The row position is taken when the delete is asked for; the row is removed only after the server
 * answers with success.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.Buy5Result;

/**
 * After the server deleted a fare, takes its row out of the list.
 */
class DeleteFareCallback implements HttpResponseListener<Buy5Result> {
	final SelectFareWayActivity activity;
	final int position;

	DeleteFareCallback(SelectFareWayActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean _fromCache) {
		// The bounds check skips removal if the list has shrunk meanwhile, e.g. position 3 after a
		// reload to 2 fares.
		if (position < activity.fares.size()) {
			activity.fares.remove(position);
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
