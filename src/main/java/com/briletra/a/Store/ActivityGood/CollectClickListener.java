package com.briletra.a.Store.ActivityGood;

import android.view.View;

/**
 * Collects the shop, or un-collects it when already collected.
 */
class CollectClickListener implements View.OnClickListener {
	final StoreDetailActivity activity;

	CollectClickListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadCollectState(true);
	}
}
