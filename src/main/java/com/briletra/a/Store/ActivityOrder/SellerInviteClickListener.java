/*
 * Forwards taps on the invite view to SellerCentreActivity_.click, the single handler that
 * switches on view id.
 */
package com.briletra.a.Store.ActivityOrder;

import android.view.View;

class SellerInviteClickListener implements View.OnClickListener {
	final SellerCentreActivity_ activity;

	SellerInviteClickListener(SellerCentreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
