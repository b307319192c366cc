/*
 * Connects the pull-to-refresh grid to the liked-goods loader. Pulling down reloads from the first
 * page, and pulling up requests the page after the current one.
 */
package com.briletra.app.My.activity;

import android.widget.GridView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

class LikeShopRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final MyLikeShopActivity activity;

    LikeShopRefreshListener(MyLikeShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Only the pull-down path stamps the last-updated label, which is built from a string
        // resource followed by Util.getRefreshTime().
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                activity.getResources().getString(R.string.xlistview_header_last_time) + Util.getRefreshTime());
        activity.dataOperate.loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.dataOperate.loadData(true);
    }
}
