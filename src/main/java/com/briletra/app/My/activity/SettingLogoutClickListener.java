/*
 * Hands each click on its view to handleClick of the MySettingActivity_ given at construction.
 */
package com.briletra.app.My.activity;

import android.view.View;

class SettingLogoutClickListener implements View.OnClickListener {

	final MySettingActivity_ activity;

	SettingLogoutClickListener(MySettingActivity_ mysettingactivity_) {
		this.activity = mysettingactivity_;
	}

	@Override
	public void onClick(View view) {
		this.activity.handleClick(view);
	}
}
