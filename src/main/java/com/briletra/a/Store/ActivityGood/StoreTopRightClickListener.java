/*
 * Forwards taps on the top bar's right-hand action to StoreActivity_.click, the single handler
 * that switches on view id.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class StoreTopRightClickListener implements View.OnClickListener {
	final StoreActivity_ activity;

	StoreTopRightClickListener(StoreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
