/*
 * Forwards the consult button's click, view included, to the cashier's handleClick, the one method
 * its buttons share.
 */
package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the consult click to the cashier.
 */
class OrderPayTopRightClickListener implements View.OnClickListener {
	final OrderPayActivity_ activity;

	OrderPayTopRightClickListener(OrderPayActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
