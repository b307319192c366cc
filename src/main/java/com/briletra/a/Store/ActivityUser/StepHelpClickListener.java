package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * "咨询" of the photo step. Forwards to the screen's click handler.
 */
class StepHelpClickListener implements View.OnClickListener {
	final CompanyCertStepActivity activity;

	StepHelpClickListener(CompanyCertStepActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
