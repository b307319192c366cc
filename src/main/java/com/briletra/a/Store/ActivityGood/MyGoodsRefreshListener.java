/*
 * Passes the second goods fragment's pull gestures to its data operation. A pull down reloads from
 * the first page, and a pull up asks for the page after pageIndex.
 */
package com.briletra.a.Store.ActivityGood;

import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the first page; pulling up loads the next one.
 */
class MyGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final GoodFragment2 fragment;

	MyGoodsRefreshListener(GoodFragment2 owner) {
		this.fragment = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.dataOperate.loadData(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.dataOperate.loadData(true);
	}
}
