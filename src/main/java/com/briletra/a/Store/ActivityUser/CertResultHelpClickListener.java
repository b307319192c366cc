package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * "咨询" of the certification state. Forwards to the screen's click handler.
 */
class CertResultHelpClickListener implements View.OnClickListener {
	final CompanyCertResultActivity activity;

	CertResultHelpClickListener(CompanyCertResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
