package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the confirm click to the order form, which checks and submits the order.
 */
class SureClickListener implements View.OnClickListener {
	final OrderActivity_ activity;

	SureClickListener(OrderActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
