package com.briletra.a.Store.ActivityWallet;

import android.view.View;
import android.content.Intent;

/**
 * Opens the seller's bank cards, where cards are added, edited and deleted.
 */
class AddBankListener implements View.OnClickListener {
	final WalletActivity activity;

	AddBankListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivityForResult(new Intent(activity, AddBankActivity_.class), WalletActivity.REQUEST_CHANGED);
	}
}
