package com.briletra.a.Store.ActivityGood;

import android.view.View;

import com.briletra.a.common.Util;

/**
 * "咨询" of the real-name form: opens the chat with customer service.
 */
class AuthHelpClickListener implements View.OnClickListener {
	final AuthNameActivity activity;

	AuthHelpClickListener(AuthNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Util.goToHelper(activity);
	}
}
