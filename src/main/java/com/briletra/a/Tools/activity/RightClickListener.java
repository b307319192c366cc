/*
 * Forwards clicks on the ring-size title bar's right text to UserRingSizeActivity_.onClick, which
 * opens customer service.
 */
package com.briletra.a.Tools.activity;

import android.view.View;

class RightClickListener implements android.view.View.OnClickListener {
	final UserRingSizeActivity_ activity;

	RightClickListener(UserRingSizeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onClick(view);
	}
}
