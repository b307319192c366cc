/*
 * Connects the pull-to-refresh list to the try-on goods loader. Pulling down reloads from the
 * first page, and pulling up requests the page after the current one.
 */
package com.briletra.app.My.activity;

import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

class RingTryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyRingTryActivity activity;

    RingTryRefreshListener(MyRingTryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only the pull-down path stamps the last-updated label, which is built from a string
        // resource followed by Util.getRefreshTime().
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                activity.getResources().getString(R.string.xlistview_header_last_time) + Util.getRefreshTime());
        activity.dataOperate.loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.dataOperate.loadData(true);
    }
}
