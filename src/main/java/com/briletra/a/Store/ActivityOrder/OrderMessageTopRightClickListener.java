package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the consult click to the order messages screen.
 */
class OrderMessageTopRightClickListener implements View.OnClickListener {
	final OrderMessageActivity_ activity;

	OrderMessageTopRightClickListener(OrderMessageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
