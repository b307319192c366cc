package com.briletra.a.Store.ActivityOrder;

import com.android.util.ToastUtils;
import com.briletra.a.Store.util.OrderActions;

/**
 * Tells the user when the buyer of the order cannot be reached by chat.
 */
class ContactBuyerCallback implements OrderActions.ChatCallback {
	final OrderDetailsActivity activity;

	ContactBuyerCallback(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChatFailed(String message) {
		ToastUtils.show(activity, message);
	}
}
