/*
 * Keeps UpatePersonalInformationActivity.gender in step with the gender radio group: 1 when the
 * checked button's text is 男, otherwise 2.
 */
package com.briletra.app.My.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final UpatePersonalInformationActivity activity;

	GenderCheckedListener(UpatePersonalInformationActivity upatepersonalinformationactivity) {
		this.activity = upatepersonalinformationactivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int i) {
		i = radiogroup.getCheckedRadioButtonId();
		// The choice depends on the label text, so if a button's text changes, every choice
		// becomes 2.
		if ("男".equals(((RadioButton) activity.findViewById(i)).getText())) {
			activity.gender = 1;
		} else {
			activity.gender = 2;
		}
	}
}
