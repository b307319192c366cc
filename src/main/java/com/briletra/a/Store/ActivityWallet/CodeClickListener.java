package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Asks the server to text the withdrawal code to the bound phone. Forwards to the screen's click handler.
 */
class CodeClickListener implements View.OnClickListener {
	final StoreWithdrawDetailActivity activity;

	CodeClickListener(StoreWithdrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
