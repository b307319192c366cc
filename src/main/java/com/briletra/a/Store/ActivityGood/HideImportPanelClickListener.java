/*
 * Closes the fare import panel by making it GONE, so it also gives up its layout space; nothing
 * here clears what was typed into it.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

/**
 * Hides the new-fare panel without saving.
 */
class HideImportPanelClickListener implements View.OnClickListener {
	final SelectFareWayActivity activity;

	HideImportPanelClickListener(SelectFareWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.importPanel.setVisibility(View.GONE);
	}
}
