package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the consult click to the order form, which opens the service chat.
 */
class HelpClickListener implements View.OnClickListener {
	final OrderActivity_ activity;

	HelpClickListener(OrderActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
