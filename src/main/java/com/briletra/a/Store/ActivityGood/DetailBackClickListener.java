/*
 * Passes each click and its view to StoreDetailActivity.click; this listener adds no logic of its
 * own.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
	final StoreDetailActivity activity;

	DetailBackClickListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.click(view);
	}
}
