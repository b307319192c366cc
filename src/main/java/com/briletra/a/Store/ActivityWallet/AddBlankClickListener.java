package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Opens the bank cards to add one when the seller has none. Forwards to the screen's click handler.
 */
class AddBlankClickListener implements View.OnClickListener {
	final StoreWithdrawDetailActivity activity;

	AddBlankClickListener(StoreWithdrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
