package com.briletra.a.Store.ActivityWallet;


/**
 * Runs the deferred update of the code button's countdown label on the main thread.
 */
class SetLoadingRunnable implements Runnable {
	final StoreWithdrawDetailActivity_ activity;
	final boolean isFinished;

	SetLoadingRunnable(StoreWithdrawDetailActivity_ activity, boolean isFinished) {
		this.activity = activity;
		this.isFinished = isFinished;
	}

	@Override
	public void run() {
		StoreWithdrawDetailActivity_.callSuperUpdateCodeButton(activity, isFinished);
	}
}
