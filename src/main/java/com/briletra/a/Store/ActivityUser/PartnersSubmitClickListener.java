package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * Bottom button of my partners. Forwards to the screen's click handler.
 */
class PartnersSubmitClickListener implements View.OnClickListener {
	final MyPartnersActivity activity;

	PartnersSubmitClickListener(MyPartnersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
