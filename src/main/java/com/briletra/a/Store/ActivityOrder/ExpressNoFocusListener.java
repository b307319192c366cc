package com.briletra.a.Store.ActivityOrder;

import android.view.View;

/**
 * Focus on the tracking number shows the express list again.
 */
class ExpressNoFocusListener implements View.OnFocusChangeListener {
	final DispatchsActivity activity;

	ExpressNoFocusListener(DispatchsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.expressList.setVisibility(View.VISIBLE);
		}
	}
}
