/*
 * Hands every click to AddGoodActivity.onClick with the same view, leaving the choice of action to
 * the activity.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class AddGoodBackClickListener implements View.OnClickListener {
	final AddGoodActivity activity;

	AddGoodBackClickListener(AddGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
