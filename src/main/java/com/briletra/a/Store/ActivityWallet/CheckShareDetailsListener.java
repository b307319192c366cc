/*
 * Starts ShareProfitDetailActivity_ from the wallet with no extras; the wallet stays open
 * underneath, so back returns to it.
 */
package com.briletra.a.Store.ActivityWallet;

import android.view.View;
import android.content.Intent;

/**
 * Opens the share-profit details.
 */
class CheckShareDetailsListener implements View.OnClickListener {
	final WalletActivity activity;

	CheckShareDetailsListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, ShareProfitDetailActivity_.class));
	}
}
