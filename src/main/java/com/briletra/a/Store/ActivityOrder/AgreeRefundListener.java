/*
 * Sends the agree_refund step for the details screen's current orderId once the dialog is
 * submitted; the shared order-state callback then reloads the lists and detail or shows the
 * refusal.
 */
package com.briletra.a.Store.ActivityOrder;

import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.common.Buy5Dialog;

/**
 * The seller agreed to refund in the dialog.
 */
class AgreeRefundListener implements Buy5Dialog.Buy5DialogHandler {
	final OrderDetailsActivity activity;

	AgreeRefundListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit() {
		OrderActions.updateOrder(activity, activity.orderId, "agree_refund", new OrderStateCallback(activity));
	}
}
