package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Hands the contact-seller click to the after-sale form.
 */
class SaleApplyConnectSellerClickListener implements View.OnClickListener {
	final SaleApplyActivity_ activity;

	SaleApplyConnectSellerClickListener(SaleApplyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
