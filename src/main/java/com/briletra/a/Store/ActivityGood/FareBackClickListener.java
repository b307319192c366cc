/*
 * Hands each click, with the clicked view, to SelectFareWayActivity.handleClick and does nothing
 * else itself.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class FareBackClickListener implements View.OnClickListener {
	final SelectFareWayActivity activity;

	FareBackClickListener(SelectFareWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
