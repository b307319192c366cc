/*
 * Maps pull gestures on the goods list to the data loader: pulling down reloads page 1, and
 * pulling up asks for the next page, whose number is committed only when the response listener
 * handles a network reply.
 */
package com.briletra.app.Shop.activity;

import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;

class GoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GoodsListFragment fragment;

    GoodsListRefreshListener(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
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
