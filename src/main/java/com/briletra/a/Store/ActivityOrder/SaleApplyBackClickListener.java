package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the back click to the after-sale form.
 */
class SaleApplyBackClickListener implements View.OnClickListener {
	final SaleApplyActivity_ activity;

	SaleApplyBackClickListener(SaleApplyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
