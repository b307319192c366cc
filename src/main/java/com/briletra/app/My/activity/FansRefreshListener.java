/*
 * Pull-to-refresh callbacks for the fans list. Pull-down writes the last-updated label and reloads
 * page 1; pull-up asks for the page after the current one.
 */
package com.briletra.app.My.activity;

import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

class FansRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyFansActivity activity;

    FansRefreshListener(MyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        String label = activity.getResources().getString(R.string.xlistview_header_last_time) + Util.getRefreshTime();
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.dataOperate.loadData(false);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // loadData(true) stores loadingMore and requests page + 1; the page counter itself moves
        // only when the response arrives.
        activity.dataOperate.loadData(true);
    }
}
