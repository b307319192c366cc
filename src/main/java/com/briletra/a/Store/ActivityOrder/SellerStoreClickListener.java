/*
 * Forwards taps on the store entry to SellerCentreActivity_.click, which opens StoreActivity_ for
 * it.
 */
package com.briletra.a.Store.ActivityOrder;

import android.view.View;

class SellerStoreClickListener implements View.OnClickListener {
	final SellerCentreActivity_ activity;

	SellerStoreClickListener(SellerCentreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
