/*
 * Maps the list's two pull gestures onto the fragment's loadData: false for pull down, which
 * reloads the first page, and true for pull up, which asks for the next page.
 */
package com.briletra.a.Store.ActivityOrder;

import android.widget.ListView;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads the first page, pull up loads the next one.
 */
class SaleServiceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SaleServiceFragment fragment;

	SaleServiceRefreshListener(SaleServiceFragment fragment) {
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
