package com.briletra.a.Store.ActivityWallet;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.PursesHomeResult;

/**
 * Answer to the wallet's balances: both profits and the number of bank cards are shown; the pull indicator stops either way.
 */
class WalletPursesCallback implements HttpResponseListener<PursesHomeResult> {
	final WalletActivity activity;

	WalletPursesCallback(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(PursesHomeResult result, boolean fromCache) {
		activity.showPurses(result);
	}

	@Override
	public void onFailure(int status, String msg) {
		activity.refreshScrollView.onRefreshComplete();
		ToastUtils.show(activity, msg);
	}
}
