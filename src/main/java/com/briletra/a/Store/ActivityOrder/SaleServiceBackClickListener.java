package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the back click to the after-sale list screen.
 */
class SaleServiceBackClickListener implements View.OnClickListener {
	final SaleServiceActivity_ activity;

	SaleServiceBackClickListener(SaleServiceActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
