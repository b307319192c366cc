package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Checks and sends the withdrawal. Forwards to the screen's click handler.
 */
class SureClickListener implements View.OnClickListener {
	final StoreWithdrawDetailActivity activity;

	SureClickListener(StoreWithdrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
