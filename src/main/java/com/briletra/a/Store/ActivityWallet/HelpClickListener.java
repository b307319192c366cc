package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * "咨询" of the shop withdrawal form: customer service. Forwards to the screen's click handler.
 */
class HelpClickListener implements View.OnClickListener {
	final StoreWithdrawDetailActivity activity;

	HelpClickListener(StoreWithdrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
