package com.briletra.a.Store.ActivityOrder;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.OrderResult;

/**
 * A page of seller or after-sale orders: added to the list (or replacing it on a refresh).
 */
class SaleServiceResponseListener implements HttpResponseListener<OrderResult> {
	final SaleServiceFragment fragment;

	SaleServiceResponseListener(SaleServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(OrderResult result, boolean fromCache) {
		fragment.listView.onRefreshComplete();
		fragment.handleResult(fragment.loadingMore, result);
	}

	@Override
	public void onFailure(int status, String msg) {
		fragment.listView.onRefreshComplete();
		if (fragment.getActivity() != null) {
			ToastUtils.show(fragment.getActivity(), msg);
		}
	}
}
