/*
 * Forwards taps on the back arrow to StoreActivity_.click, whose back-id case calls onBackPressed.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class StoreBackClickListener implements View.OnClickListener {
	final StoreActivity_ activity;

	StoreBackClickListener(StoreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
