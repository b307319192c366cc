/*
 * Pull-to-refresh listener that maps pull-down to a fresh load from page 1 and pull-up to a load
 * of the next page, both through the activity's data operator.
 */
package com.briletra.app.Topic.activity;

import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;

class TopicSpecialRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TopicSpecialActivity activity;

    TopicSpecialRefreshListener(TopicSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.dataOperate.loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.dataOperate.loadData(true);
    }
}
