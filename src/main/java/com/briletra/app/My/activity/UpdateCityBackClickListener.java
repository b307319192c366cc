/*
 * Passes any click, with the clicked view, to onClick of the UpdateCityActivity_ it holds.
 */
package com.briletra.app.My.activity;

import android.view.View;

class UpdateCityBackClickListener implements View.OnClickListener {

	final UpdateCityActivity_ activity;

	UpdateCityBackClickListener(UpdateCityActivity_ updatecityactivity_) {
		this.activity = updatecityactivity_;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
