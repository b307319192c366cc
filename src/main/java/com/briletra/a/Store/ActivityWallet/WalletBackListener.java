package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Back arrow of the wallet: closes it.
 */
class WalletBackListener implements View.OnClickListener {
	final WalletActivity activity;

	WalletBackListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
