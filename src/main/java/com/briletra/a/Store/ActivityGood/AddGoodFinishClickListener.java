/*
 * Passes each click straight to AddGoodActivity.onClick with its view; AddGoodBackClickListener
 * calls the same method.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class AddGoodFinishClickListener implements View.OnClickListener {
	final AddGoodActivity activity;

	AddGoodFinishClickListener(AddGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
