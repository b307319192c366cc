package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * Back arrow of the certified company. Forwards to the screen's click handler.
 */
class ResultBackClickListener implements View.OnClickListener {
	final CompanyCertResultSuccessActivity activity;

	ResultBackClickListener(CompanyCertResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
