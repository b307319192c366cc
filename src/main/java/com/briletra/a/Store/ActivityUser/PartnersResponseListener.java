package com.briletra.a.Store.ActivityUser;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.result.PartnersResult;

/**
 * Answer to one page of partners: the page moves on when a further page had partners, and the list and the tab's count update.
 */
class PartnersResponseListener implements HttpResponseListener<PartnersResult> {
	final MyPartnerFragment fragment;

	PartnersResponseListener(MyPartnerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(PartnersResult result, boolean fromCache) {
		LoadingDialog.getInstance(fragment.getActivity()).dismiss();
		fragment.listView.onRefreshComplete();
		if (!fragment.isLoadMore) {
			fragment.page = 1;
		} else if (result.getUsers() != null && result.getUsers().size() > 0) {
			fragment.page++;
		}
		fragment.onPartnersLoaded(fromCache, result);
	}

	@Override
	public void onFailure(int status, String msg) {
		LoadingDialog.getInstance(fragment.getActivity()).dismiss();
		fragment.listView.onRefreshComplete();
		ToastUtils.show(fragment.getActivity(), msg);
	}
}
