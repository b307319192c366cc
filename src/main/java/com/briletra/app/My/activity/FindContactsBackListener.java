/*
 * Calls back() on the FindContactsActivity_ it holds for any click on the view.
 */
package com.briletra.app.My.activity;

import android.view.View;

class FindContactsBackListener implements View.OnClickListener {

	final FindContactsActivity_ activity;

	FindContactsBackListener(FindContactsActivity_ findcontactsactivity_) {
		this.activity = findcontactsactivity_;
	}

	@Override
	public void onClick(View view) {
		this.activity.back();
	}
}
