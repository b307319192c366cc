/*
 * Receives the order detail for the details screen; both outcomes dismiss that activity's
 * LoadingDialog before anything else, so the spinner is gone after any reply.
 */
package com.briletra.a.Store.ActivityOrder;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.OrderDetailResult;
import com.briletra.widget.Topic.view.LoadingDialog;

/**
 * Answer to the order detail request: closes the loading dialog and shows the order.
 */
class OrderDetailCallback implements HttpResponseListener<OrderDetailResult> {
	final OrderDetailsActivity activity;

	OrderDetailCallback(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(OrderDetailResult result, boolean fromCache) {
		LoadingDialog.getDialog(activity).dismiss();
		// A reply without an order leaves the screen as it was and shows no message, unlike a
		// failed request.
		if (result.getOrder() != null) {
			activity.bindOrder(result);
		}
	}

	@Override
	public void onFailure(int status, String msg) {
		LoadingDialog.getDialog(activity).dismiss();
		ToastUtils.show(activity, msg);
	}
}
