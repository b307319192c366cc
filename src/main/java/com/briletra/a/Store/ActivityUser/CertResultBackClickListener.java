package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * Back arrow of the certification state. Forwards to the screen's click handler.
 */
class CertResultBackClickListener implements View.OnClickListener {
	final CompanyCertResultActivity activity;

	CertResultBackClickListener(CompanyCertResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
