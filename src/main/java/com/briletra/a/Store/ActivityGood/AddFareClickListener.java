package com.briletra.a.Store.ActivityGood;

import android.view.View;

/**
 * Saves the fare typed into the panel.
 */
class AddFareClickListener implements View.OnClickListener {
	final SelectFareWayActivity activity;

	AddFareClickListener(SelectFareWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.saveFare();
	}
}
