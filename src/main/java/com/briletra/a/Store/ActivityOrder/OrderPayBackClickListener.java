/*
 * Forwards the back button's click, view included, to the cashier's handleClick, the one method
 * its buttons share.
 */
package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the back click to the cashier.
 */
class OrderPayBackClickListener implements View.OnClickListener {
	final OrderPayActivity_ activity;

	OrderPayBackClickListener(OrderPayActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
