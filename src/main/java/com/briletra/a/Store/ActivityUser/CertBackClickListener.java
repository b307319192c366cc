package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * Back arrow of the company form. Forwards to the screen's click handler.
 */
class CertBackClickListener implements View.OnClickListener {
	final CompanyCertActivity activity;

	CertBackClickListener(CompanyCertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
