/*
 * Relays each click on the attached view to handleClick of the AboutMeActivity_ it was built with.
 */
package com.briletra.app.My.activity;

import android.view.View;

class AboutMeClickListener4 implements View.OnClickListener {

	final AboutMeActivity_ activity;

	AboutMeClickListener4(AboutMeActivity_ aboutmeactivity_) {
		this.activity = aboutmeactivity_;
	}

	@Override
	public void onClick(View view) {
		this.activity.handleClick(view);
	}
}
