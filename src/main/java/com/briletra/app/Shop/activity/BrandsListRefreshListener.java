/*
 * Bridges the brand grid's pull gestures to the fragment's data loader: pulling down reloads from
 * the first page, and pulling up requests the next page.
 */
package com.briletra.app.Shop.activity;

import android.widget.GridView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;

class BrandsListRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {

    final BrandsListFragment fragment;

    BrandsListRefreshListener(BrandsListFragment brandsListFragment) {
        this.fragment=brandsListFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Only the pull-down path sets showFooter; a pull-up leaves it unchanged.
        fragment.showFooter = true;
        fragment.dataOperate.loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        fragment.dataOperate.loadData(true);
    }
}
