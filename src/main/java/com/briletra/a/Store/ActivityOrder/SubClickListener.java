package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the minus click to the order form, which lowers the quantity.
 */
class SubClickListener implements View.OnClickListener {
	final OrderActivity_ activity;

	SubClickListener(OrderActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
