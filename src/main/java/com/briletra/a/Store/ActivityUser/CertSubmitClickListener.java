package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * Checks the company form and goes on to the photos. Forwards to the screen's click handler.
 */
class CertSubmitClickListener implements View.OnClickListener {
	final CompanyCertActivity activity;

	CertSubmitClickListener(CompanyCertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
