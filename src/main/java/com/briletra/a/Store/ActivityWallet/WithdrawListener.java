package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Opens the shop-profit withdrawal form with the balance it may not exceed ("price").
 */
class WithdrawListener implements View.OnClickListener {
	final WalletActivity activity;

	WithdrawListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openShopWithdraw();
	}
}
