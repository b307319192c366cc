package com.briletra.a.Store.ActivityUser;

import android.widget.ListView;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the partner list down reloads the first page; pulling it up loads the next.
 */
class PartnerRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final MyPartnerFragment fragment;

	PartnerRefreshListener(MyPartnerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadData(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadData(true);
	}
}
