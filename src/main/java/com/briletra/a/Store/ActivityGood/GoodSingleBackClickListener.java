/*
 * Wires the back arrow to the same closing method that a successful state change uses, instead of
 * calling finish directly.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

/**
 * The back arrow closes the page.
 */
class GoodSingleBackClickListener implements View.OnClickListener {
	final GoodSingleActivity activity;

	GoodSingleBackClickListener(GoodSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.closePage();
	}
}
