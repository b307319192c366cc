/*
 * Unlike the other refresh listeners, this one sets the activity's paging fields itself and then
 * calls its loader, which takes no arguments.
 */
package com.briletra.a.Store.ActivityGood;

import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads the suppliers from page 1; pulling up loads the next page.
 */
class ShopsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final ShopsSupplierActivity activity;

	ShopsRefreshListener(ShopsSupplierActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Both fields must be set before loadShops runs. A pull up leaves page untouched, so only
		// loadingMore tells the two directions apart.
		activity.page = 1;
		activity.loadingMore = false;
		activity.loadShops();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadingMore = true;
		activity.loadShops();
	}
}
