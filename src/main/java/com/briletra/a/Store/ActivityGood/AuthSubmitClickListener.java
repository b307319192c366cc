package com.briletra.a.Store.ActivityGood;

import android.view.View;

/**
 * Submit of the real-name form: checks the inputs and sends them with the photo.
 */
class AuthSubmitClickListener implements View.OnClickListener {
	final AuthNameActivity activity;

	AuthSubmitClickListener(AuthNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.submit();
	}
}
