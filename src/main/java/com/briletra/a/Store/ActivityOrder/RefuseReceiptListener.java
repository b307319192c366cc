package com.briletra.a.Store.ActivityOrder;

import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.common.Buy5Dialog;

/**
 * The seller refused to take the return back in the dialog; the service steps in.
 */
class RefuseReceiptListener implements Buy5Dialog.Buy5DialogHandler {
	final OrderDetailsActivity activity;

	RefuseReceiptListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit() {
		OrderActions.updateOrder(activity, activity.orderId, "refuse_receipt", new OrderStateCallback(activity));
	}
}
