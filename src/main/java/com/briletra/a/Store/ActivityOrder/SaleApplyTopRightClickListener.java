package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the consult click to the after-sale form.
 */
class SaleApplyTopRightClickListener implements View.OnClickListener {
	final SaleApplyActivity_ activity;

	SaleApplyTopRightClickListener(SaleApplyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
