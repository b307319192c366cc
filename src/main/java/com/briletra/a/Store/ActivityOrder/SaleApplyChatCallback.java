package com.briletra.a.Store.ActivityOrder;

import com.android.util.ToastUtils;
import com.briletra.a.Store.util.OrderActions;

/**
 * Tells the user when the seller cannot be reached by chat.
 */
class SaleApplyChatCallback implements OrderActions.ChatCallback {
	final SaleApplyActivity activity;

	SaleApplyChatCallback(SaleApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChatFailed(String message) {
		ToastUtils.show(activity, message);
	}
}
