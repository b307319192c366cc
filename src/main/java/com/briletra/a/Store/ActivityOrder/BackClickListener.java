package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the back click to the order form, which closes it.
 */
class BackClickListener implements View.OnClickListener {
	final OrderActivity_ activity;

	BackClickListener(OrderActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
