/*
 * When the city picker reports a choice, copies its detail area into the activity's city label.
 * The flag argument is not read.
 */
package com.briletra.app.My.activity;

import android.text.TextUtils;

import com.briletra.a.My.view.CityPicker;

class CityPickedListener implements CityPicker.CityPickerListener {

	final UpdateCityActivity activity;

	CityPickedListener(UpdateCityActivity updatecityactivity) {
		this.activity = updatecityactivity;
	}

	@Override
	public void onCityPicked(boolean flag) {
		// TextUtils.isEmpty also catches null, so a missing area leaves the label as it was.
		if (!TextUtils.isEmpty(activity.cityPicker.getDetailArea()))
			activity.cityText.setText(activity.cityPicker.getDetailArea());
	}
}
