package com.briletra.a.Store.ActivityOrder;

import com.briletra.a.result.Buy5Result;

/**
 * The seller agreed to a return: the order detail and lists reload like after any other step.
 */
class AgreeReturnCallback extends OrderStateCallback {

	AgreeReturnCallback(OrderDetailsActivity activity) {
		super(activity);
	}
}
