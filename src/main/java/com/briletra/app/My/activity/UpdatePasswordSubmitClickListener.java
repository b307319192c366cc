/*
 * Passes any click on its view, with the view, to handleClick of the MyUpdatePasswordActivity_ it
 * holds.
 */
package com.briletra.app.My.activity;

import android.view.View;

class UpdatePasswordSubmitClickListener implements View.OnClickListener {

	final MyUpdatePasswordActivity_ activity;

	UpdatePasswordSubmitClickListener(MyUpdatePasswordActivity_ myupdatepasswordactivity_) {
		this.activity = myupdatepasswordactivity_;
	}

	@Override
	public void onClick(View view) {
		this.activity.handleClick(view);
	}
}
