/*
 * Passes each click on the attached view to handleClick of the UpatePersonalInformationActivity_
 * given at construction.
 */
package com.briletra.app.My.activity;

import android.view.View;

class PersonalInfoSaveClickListener implements View.OnClickListener {

	final UpatePersonalInformationActivity_ activity;

	PersonalInfoSaveClickListener(UpatePersonalInformationActivity_ upatepersonalinformationactivity_) {
		this.activity = upatepersonalinformationactivity_;
	}

	@Override
	public void onClick(View view) {
		this.activity.handleClick(view);
	}
}
