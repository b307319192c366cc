package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the submit click to the after-sale form, which checks and sends the request.
 */
class SaleApplySubmitClickListener implements View.OnClickListener {
	final SaleApplyActivity_ activity;

	SaleApplySubmitClickListener(SaleApplyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
