/*
 * Pull-to-refresh callbacks for the brand list. Pulling down stamps the header's last-updated
 * label with the current refresh time and reloads page 1; pulling up asks the data operator for
 * the next page.
 */
package com.briletra.app.My.activity;

import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

class BrandRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyBrandActivity activity;

    BrandRefreshListener(MyBrandActivity activity) {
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
        // loadData(true) records hasMore and requests page + 1.
        activity.dataOperate.loadData(true);
    }
}
