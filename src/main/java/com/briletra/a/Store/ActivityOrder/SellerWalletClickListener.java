/*
 * Forwards taps on the wallet view to SellerCentreActivity_.click, the single handler that
 * switches on view id.
 */
package com.briletra.a.Store.ActivityOrder;

import android.view.View;

class SellerWalletClickListener implements View.OnClickListener {
	final SellerCentreActivity_ activity;

	SellerWalletClickListener(SellerCentreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
