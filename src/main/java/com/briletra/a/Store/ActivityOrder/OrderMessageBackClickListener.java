package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the back click to the order messages screen.
 */
class OrderMessageBackClickListener implements View.OnClickListener {
	final OrderMessageActivity_ activity;

	OrderMessageBackClickListener(OrderMessageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
