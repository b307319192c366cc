package com.briletra.a.Store.ActivityOrder;

import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.common.Buy5Dialog;

/**
 * The buyer confirmed receipt in the dialog: the order is marked received.
 */
class ConfirmReceiptListener implements Buy5Dialog.Buy5DialogHandler {
	final OrderDetailsActivity activity;

	ConfirmReceiptListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit() {
		OrderActions.updateOrder(activity, activity.orderId, "receipt", new OrderStateCallback(activity));
	}
}
