package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * "咨询" of the certified company. Forwards to the screen's click handler.
 */
class ResultHelpClickListener implements View.OnClickListener {
	final CompanyCertResultSuccessActivity activity;

	ResultHelpClickListener(CompanyCertResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
