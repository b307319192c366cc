package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * "咨询" of my partners. Forwards to the screen's click handler.
 */
class PartnersHelpClickListener implements View.OnClickListener {
	final MyPartnersActivity activity;

	PartnersHelpClickListener(MyPartnersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
