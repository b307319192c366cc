package com.briletra.a.Store.ActivityOrder;

import android.os.Message;
import com.briletra.a.result.Buy5PayResult;

/**
 * Runs a non-WeChat payment off the main thread and hands its outcome to the cashier handler: the app has no SDK for these pay types, so the order counts as paid only when the server says so.
 */
class Buy5PayRunnable implements Runnable {
	final OrderPayActivity activity;
	final Buy5PayResult payResult;

	Buy5PayRunnable(OrderPayActivity activity, Buy5PayResult payResult) {
		this.activity = activity;
		this.payResult = payResult;
	}

	@Override
	public void run() {
		Message message = activity.handler.obtainMessage();
		message.what = (payResult != null && payResult.getStatus() == 1) ? 1 : 0;
		activity.handler.sendMessage(message);
	}
}
