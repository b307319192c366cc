package com.briletra.a.Store.ActivityGood;

import android.view.View;

/**
 * Back arrow of the real-name form: leaves it without submitting.
 */
class AuthNameBackClickListener implements View.OnClickListener {
	final AuthNameActivity activity;

	AuthNameBackClickListener(AuthNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
