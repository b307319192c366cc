/*
 * Forwards taps on the top background to SellerCentreActivity_.click, whose background case shows
 * a toast.
 */
package com.briletra.a.Store.ActivityOrder;

import android.view.View;

class SellerTopBgClickListener implements View.OnClickListener {
	final SellerCentreActivity_ activity;

	SellerTopBgClickListener(SellerCentreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
