/*
 * Forwards taps on the store's add view to StoreActivity_.click, the single handler that switches
 * on view id.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class StoreAddClickListener implements View.OnClickListener {
	final StoreActivity_ activity;

	StoreAddClickListener(StoreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
