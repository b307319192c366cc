package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Submit button of the shop withdrawal form (handled with the other buttons by id). Forwards to the screen's click handler.
 */
class SubmitClickListener implements View.OnClickListener {
	final StoreWithdrawDetailActivity activity;

	SubmitClickListener(StoreWithdrawDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
