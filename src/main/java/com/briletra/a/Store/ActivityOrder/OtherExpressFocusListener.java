package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Typing another company name clears the list choice, like a tap on the field.
 */
class OtherExpressFocusListener implements View.OnFocusChangeListener {
	final DispatchsActivity activity;

	OtherExpressFocusListener(DispatchsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.onViewClick(v);
		}
	}
}
