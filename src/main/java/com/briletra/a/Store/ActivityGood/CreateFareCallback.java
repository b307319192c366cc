package com.briletra.a.Store.ActivityGood;

import android.view.View;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.Buy5Result;

/**
 * After a fare is saved: closes and empties the panel and reloads the list, which now holds it.
 */
class CreateFareCallback implements HttpResponseListener<Buy5Result> {
	final SelectFareWayActivity activity;

	CreateFareCallback(SelectFareWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean _fromCache) {
		ToastUtils.show(activity, "添加成功");
		activity.nameEdit.setText("");
		activity.priceEdit.setText("");
		activity.importPanel.setVisibility(View.GONE);
		activity.loadFares();
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
