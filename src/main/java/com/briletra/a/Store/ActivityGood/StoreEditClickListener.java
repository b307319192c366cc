/*
 * Forwards taps on the store's edit view to StoreActivity_.click, the single handler that switches
 * on view id.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class StoreEditClickListener implements View.OnClickListener {
	final StoreActivity_ activity;

	StoreEditClickListener(StoreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
