package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Back arrow of the shop withdrawal form. Forwards to the screen's click handler.
 */
class BackClickListener implements View.OnClickListener {
	final StoreWithdrawDetailActivity activity;

	BackClickListener(StoreWithdrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
