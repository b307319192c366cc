package com.briletra.a.Store.ActivityOrder;

import com.android.util.ToastUtils;
import com.briletra.a.Store.util.OrderActions;

/**
 * Tells the user when the seller of the order cannot be reached by chat.
 */
class ContactSellerCallback implements OrderActions.ChatCallback {
	final OrderDetailsActivity activity;

	ContactSellerCallback(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChatFailed(String message) {
		ToastUtils.show(activity, message);
	}
}
