package com.briletra.a.Store.ActivityOrder;

import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.common.Buy5Dialog;

/**
 * The seller confirmed the return arrived: the refund goes back to the buyer.
 */
class ConfirmReturnListener implements Buy5Dialog.Buy5DialogHandler {
	final OrderDetailsActivity activity;

	ConfirmReturnListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit() {
		OrderActions.updateOrder(activity, activity.orderId, "return_receipt", new OrderStateCallback(activity));
	}
}
