/*
 * Forwards each click, with its view, to ShopsSupplierActivity's handleClick, which decides what
 * happens; nothing else runs here.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;

class ShopsBackClickListener implements View.OnClickListener {
	final ShopsSupplierActivity activity;

	ShopsBackClickListener(ShopsSupplierActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}
}
