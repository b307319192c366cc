package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the consult click to the after-sale list screen.
 */
class SaleServiceTopRightClickListener implements View.OnClickListener {
	final SaleServiceActivity_ activity;

	SaleServiceTopRightClickListener(SaleServiceActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
