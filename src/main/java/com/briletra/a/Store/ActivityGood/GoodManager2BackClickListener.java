/*
 * Sends each click, view included, to GoodManager2Activity.onViewClick, which
 * GoodManager2RightClickListener also calls.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class GoodManager2BackClickListener implements View.OnClickListener {
	final GoodManager2Activity activity;

	GoodManager2BackClickListener(GoodManager2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
