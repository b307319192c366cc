package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * Reopens a rejected certification's form with its data. Forwards to the screen's click handler.
 */
class CertResultResubmitClickListener implements View.OnClickListener {
	final CompanyCertResultActivity activity;

	CertResultResubmitClickListener(CompanyCertResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
