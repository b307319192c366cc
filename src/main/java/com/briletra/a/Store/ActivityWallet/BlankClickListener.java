package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Opens the bank cards to change the card shown. Forwards to the screen's click handler.
 */
class BlankClickListener implements View.OnClickListener {
	final StoreWithdrawDetailActivity activity;

	BlankClickListener(StoreWithdrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
