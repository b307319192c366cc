package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Opens the share-profit withdrawal form with the balance it may not exceed ("share_purse").
 */
class Withdraw2Listener implements View.OnClickListener {
	final WalletActivity activity;

	Withdraw2Listener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openShareWithdraw();
	}
}
