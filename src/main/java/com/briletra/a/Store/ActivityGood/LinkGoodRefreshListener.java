/*
 * Passes the link-goods list's pull gestures to the activity's data operation. A pull down asks
 * for a fresh first page, and a pull up asks for the page after the one shown.
 */
package com.briletra.a.Store.ActivityGood;

import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the first page; pulling up loads the next one.
 */
class LinkGoodRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final LinkGoodActivity activity;

	LinkGoodRefreshListener(LinkGoodActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.dataOperate.loadData(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.dataOperate.loadData(true);
	}
}
