/*
 * Forwards the help tap, with its view, to WithdrawResultActivity.onTopBarClick, the same handler
 * the back arrow's listener calls.
 */
package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * "咨询" of the withdrawal result: customer service.
 */
class ResultHelpListener implements View.OnClickListener {
	final WithdrawResultActivity activity;

	ResultHelpListener(WithdrawResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onTopBarClick(view);
	}
}
