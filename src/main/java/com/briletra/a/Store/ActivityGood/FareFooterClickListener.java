package com.briletra.a.Store.ActivityGood;

import android.view.View;

/**
 * The list footer opens the panel for entering a new fare.
 */
class FareFooterClickListener implements View.OnClickListener {
	final SelectFareWayActivity activity;

	FareFooterClickListener(SelectFareWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showImportPanel();
	}
}
