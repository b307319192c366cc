/*
 * Handles the answer to the recommend page's save. On success it shows a toast and finishes the
 * activity; on failure it shows the server's message and keeps the page open for another try.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.Buy5Result;

/**
 * After the recommendation is saved, closes the page.
 */
class ShareResponseListener implements HttpResponseListener<Buy5Result> {
	final FxEditActivity activity;

	ShareResponseListener(FxEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean _fromCache) {
		ToastUtils.show(activity, "分享成功");
		// The page closes only after the server has accepted the save.
		activity.finish();
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
