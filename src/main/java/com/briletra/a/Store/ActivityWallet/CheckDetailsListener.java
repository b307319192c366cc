/*
 * Starts StoreProfitManagerActivity_ from the wallet with no extras and without finishing the
 * wallet, so back returns to it.
 */
package com.briletra.a.Store.ActivityWallet;

import android.view.View;
import android.content.Intent;

/**
 * Opens the shop-profit details (all, profit, withdrawals).
 */
class CheckDetailsListener implements View.OnClickListener {
	final WalletActivity activity;

	CheckDetailsListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, StoreProfitManagerActivity_.class));
	}
}
