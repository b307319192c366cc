/*
 * Passes each click, with the clicked view, straight to the activity's onClick; this listener
 * keeps no state.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class SelectFreightClickListener implements View.OnClickListener {
	final AddNewGoodActivity activity;

	SelectFreightClickListener(AddNewGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
