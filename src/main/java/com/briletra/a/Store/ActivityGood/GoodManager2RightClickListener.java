/*
 * Sends each click, view included, to GoodManager2Activity.onViewClick, shared with
 * GoodManager2BackClickListener; only the view differs.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class GoodManager2RightClickListener implements View.OnClickListener {
	final GoodManager2Activity activity;

	GoodManager2RightClickListener(GoodManager2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
