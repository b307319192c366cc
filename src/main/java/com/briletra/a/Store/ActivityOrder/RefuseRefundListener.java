package com.briletra.a.Store.ActivityOrder;

import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.common.Buy5Dialog;

/**
 * The seller refused the refund in the dialog; the service steps in.
 */
class RefuseRefundListener implements Buy5Dialog.Buy5DialogHandler {
	final OrderDetailsActivity activity;

	RefuseRefundListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit() {
		OrderActions.updateOrder(activity, activity.orderId, "refuse_refund", new OrderStateCallback(activity));
	}
}
