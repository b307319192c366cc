/*
 * Pull-to-refresh listener for the category list: pulling down stamps the last-updated label with
 * the refresh time and requests the categories again.
 */
package com.briletra.app.Topic.activity;

import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

class TopicHomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TopicHomeFragment fragment;

    TopicHomeRefreshListener(TopicHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // The label is the localized prefix string followed directly by Util.getRefreshTime, with
        // no separator added.
        listViewPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(fragment.getResources().getString(R.string.xlistview_header_last_time) + Util.getRefreshTime());
        fragment.requestCategories();
    }

    /**
     * Left empty, so a pull-up gesture starts no load.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
    }
}
