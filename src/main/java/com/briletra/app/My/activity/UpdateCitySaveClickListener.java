package com.briletra.app.My.activity;

import android.view.View;

/**
 * Forwards a tap on the save button, with the clicked view, to the activity's onClick.
 */
class UpdateCitySaveClickListener implements View.OnClickListener {

	final UpdateCityActivity_ activity;

	UpdateCitySaveClickListener(UpdateCityActivity_ updatecityactivity_) {
		this.activity = updatecityactivity_;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
