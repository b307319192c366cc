/*
 * Turns a profile update code into a message for UpdateCityActivity.onSaveResult: 0 gives the
 * save_succeed string, and any other code gives the save_fail string.
 */
package com.briletra.app.My.activity;

import com.briletra.a.jewelryfans.R;
import com.briletra.a.My.region.ProfileUpdater;

class UpdateCityResultListener implements ProfileUpdater.UpdateCallback {

	final UpdateCityActivity activity;

	UpdateCityResultListener(UpdateCityActivity updatecityactivity) {
		super();
		this.activity = updatecityactivity;
	}

	@Override
	public void onUpdate(int i) {
		if (i == 0) {
			activity.onSaveResult(activity.getResources().getString(R.string.save_succeed));
		} else {
			activity.onSaveResult(activity.getResources().getString(R.string.save_fail));
		}
	}
}
