package com.briletra.a.Store.ActivityOrder;

import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.common.Buy5Dialog;

/**
 * The seller refused the return in the dialog; the service steps in.
 */
class RefuseReturnListener implements Buy5Dialog.Buy5DialogHandler {
	final OrderDetailsActivity activity;

	RefuseReturnListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit() {
		OrderActions.updateOrder(activity, activity.orderId, "refuse_return", new OrderStateCallback(activity));
	}
}
