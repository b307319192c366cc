package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the plus click to the order form, which raises the quantity.
 */
class AddClickListener implements View.OnClickListener {
	final OrderActivity_ activity;

	AddClickListener(OrderActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
