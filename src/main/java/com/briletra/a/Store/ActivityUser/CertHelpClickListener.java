package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * "咨询" of the company form: customer service. Forwards to the screen's click handler.
 */
class CertHelpClickListener implements View.OnClickListener {
	final CompanyCertActivity activity;

	CertHelpClickListener(CompanyCertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
