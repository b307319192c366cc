/*
 * Connects the shop page's pull-to-refresh grid to its data operation, with the pull direction
 * choosing the flag passed in. The listener itself keeps no state; the page counter lives on the
 * activity.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.ui.pulltorefresh.library.extras.GridViewWithHeaderAndFooter;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the first page; pulling up loads the next one.
 */
class GoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridViewWithHeaderAndFooter> {
	final StoreDetailActivity activity;

	GoodsRefreshListener(StoreDetailActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
		// false asks for a fresh first page, replacing what the grid shows.
		activity.dataOperate.loadData(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
		activity.dataOperate.loadData(true);
	}
}
