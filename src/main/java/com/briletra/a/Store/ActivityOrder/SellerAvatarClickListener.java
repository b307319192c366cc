/*
 * Forwards taps on the seller's avatar to SellerCentreActivity_.click, whose avatar case shows a
 * toast.
 */
package com.briletra.a.Store.ActivityOrder;

import android.view.View;

class SellerAvatarClickListener implements View.OnClickListener {
	final SellerCentreActivity_ activity;

	SellerAvatarClickListener(SellerCentreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
