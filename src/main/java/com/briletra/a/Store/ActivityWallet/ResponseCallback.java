/*
 * Handles each withdrawal page that DataLoader requests; DataLoader sets isFirstLoad and asks for
 * page 1 or page+1, and this listener then records which page arrived.
 */
package com.briletra.a.Store.ActivityWallet;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.result.ProfitResult;

/**
 * Answer to one page of withdrawals: the rows are appended and the page moves on when the page had rows.
 */
class ResponseCallback implements HttpResponseListener<ProfitResult> {
	final ProfitWithdrawFragment fragment;

	ResponseCallback(ProfitWithdrawFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ProfitResult result, boolean fromCache) {
		LoadingDialog.getInstance(fragment.getActivity()).dismiss();
		fragment.listView.onRefreshComplete();
		if (result.getPurses() != null && result.getPurses().size() > 0) {
			// A page with no rows leaves page as it was, so the next load-more asks for the same
			// page again. For example, at page 3 a load-more that returns rows moves page to 4,
			// and a refresh that returns rows sets it back to 1.
			fragment.page = fragment.isFirstLoad ? 1 : fragment.page + 1;
		}
		fragment.appendPurses(result.getPurses());
	}

	@Override
	public void onFailure(int status, String msg) {
		LoadingDialog.getInstance(fragment.getActivity()).dismiss();
		fragment.listView.onRefreshComplete();
		ToastUtils.show(fragment.getActivity(), msg);
	}
}
