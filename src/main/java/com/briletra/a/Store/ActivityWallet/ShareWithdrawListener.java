package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Opens the share-profit withdrawal form with the balance it may not exceed ("share_purse").
 */
class ShareWithdrawListener implements View.OnClickListener {
	final WalletActivity activity;

	ShareWithdrawListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openShareWithdraw();
	}
}
