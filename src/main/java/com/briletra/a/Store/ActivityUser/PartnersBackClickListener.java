package com.briletra.a.Store.ActivityUser;

import android.view.View;

/**
 * Back arrow of my partners. Forwards to the screen's click handler.
 */
class PartnersBackClickListener implements View.OnClickListener {
	final MyPartnersActivity activity;

	PartnersBackClickListener(MyPartnersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
