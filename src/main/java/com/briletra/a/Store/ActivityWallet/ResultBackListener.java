/*
 * Forwards the back-arrow tap, with the tapped view, to WithdrawResultActivity.onTopBarClick, the
 * handler the help button also uses.
 */
package com.briletra.a.Store.ActivityWallet;

import android.view.View;

/**
 * Back arrow of the withdrawal result.
 */
class ResultBackListener implements View.OnClickListener {
	final WithdrawResultActivity activity;

	ResultBackListener(WithdrawResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onTopBarClick(view);
	}
}
