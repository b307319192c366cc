package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * Back arrow of the photo step. Forwards to the screen's click handler.
 */
class StepBackClickListener implements View.OnClickListener {
	final CompanyCertStepActivity activity;

	StepBackClickListener(CompanyCertStepActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
