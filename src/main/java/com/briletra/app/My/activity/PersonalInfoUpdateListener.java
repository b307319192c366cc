/*
 * Profile update callback that reports the update code to onSaveResult, together with the string
 * stored when the listener was built.
 */
package com.briletra.app.My.activity;

import com.briletra.a.My.region.ProfileUpdater;

class PersonalInfoUpdateListener implements ProfileUpdater.UpdateCallback {

	final UpatePersonalInformationActivity activity;
	final String result;

	PersonalInfoUpdateListener(UpatePersonalInformationActivity upatepersonalinformationactivity,
			String s) {
		this.activity = upatepersonalinformationactivity;
		result = s;
	}

	@Override
	public void onUpdate(int i) {
		activity.onSaveResult(result, i);
	}
}
