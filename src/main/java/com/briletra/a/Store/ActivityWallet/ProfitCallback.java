package com.briletra.a.Store.ActivityWallet;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.result.ProfitResult;

/**
 * Answer to one page of shop-profit entries: appended or, on a refresh, replacing the list; the loading signs stop either way.
 */
class ProfitCallback implements HttpResponseListener<ProfitResult> {
	final ProfitFragment fragment;

	ProfitCallback(ProfitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ProfitResult result, boolean fromCache) {
		LoadingDialog.getInstance(fragment.getActivity()).dismiss();
		fragment.listView.onRefreshComplete();
		fragment.appendPurses(result.getPurses());
	}

	@Override
	public void onFailure(int status, String msg) {
		LoadingDialog.getInstance(fragment.getActivity()).dismiss();
		fragment.listView.onRefreshComplete();
		ToastUtils.show(fragment.getActivity(), msg);
	}
}
