package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * Uploads the photos and saves the certification. Forwards to the screen's click handler.
 */
class StepSubmitClickListener implements View.OnClickListener {
	final CompanyCertStepActivity activity;

	StepSubmitClickListener(CompanyCertStepActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
