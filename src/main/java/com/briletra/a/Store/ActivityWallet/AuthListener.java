package com.briletra.a.Store.ActivityWallet;

import android.view.View;
import android.content.Intent;
import com.briletra.a.Store.ActivityUser.CompanyCertActivity_;

/**
 * Opens the seller certification, which withdrawals to a bank card rest on.
 */
class AuthListener implements View.OnClickListener {
	final WalletActivity activity;

	AuthListener(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, CompanyCertActivity_.class));
	}
}
