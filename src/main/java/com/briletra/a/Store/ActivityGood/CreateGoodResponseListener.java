/*
 * Answer to AddNewGoodActivity's post of a new good; both outcomes dismiss the activity's loading
 * dialog.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.bean.StoreEvent;
import com.briletra.a.result.Buy5Result;

import de.greenrobot.event.EventBus;

/**
 * After the new good is saved: closes the form and tells the goods lists to reload.
 */
class CreateGoodResponseListener implements HttpResponseListener<Buy5Result> {
	final AddNewGoodActivity activity;

	CreateGoodResponseListener(AddNewGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean _fromCache) {
		activity.loadingDialog.dismiss();
		ToastUtils.show(activity, "发布成功");
		// StoreEvent subscribers on the default EventBus get GOOD_CREATED before the form
		// finishes, so the goods lists can reload.
		EventBus.getDefault().post(new StoreEvent(StoreEvent.GOOD_CREATED));
		activity.finish();
	}

	@Override
	public void onFailure(int status, String msg) {
		// On failure the form stays open with its inputs, and the server's message is shown.
		activity.loadingDialog.dismiss();
		ToastUtils.show(activity, msg);
	}
}
