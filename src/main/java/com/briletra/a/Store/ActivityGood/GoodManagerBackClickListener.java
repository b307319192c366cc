/*
 * Sends each click, view included, to GoodManagerActivity.onViewClick, which
 * GoodManagerRightClickListener also calls.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class GoodManagerBackClickListener implements View.OnClickListener {
	final GoodManagerActivity activity;

	GoodManagerBackClickListener(GoodManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
