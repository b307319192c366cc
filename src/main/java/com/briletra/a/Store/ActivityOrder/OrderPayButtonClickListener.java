package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the pay click to the cashier, which posts the pay request.
 */
class OrderPayButtonClickListener implements View.OnClickListener {
	final OrderPayActivity_ activity;

	OrderPayButtonClickListener(OrderPayActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
