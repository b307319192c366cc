/*
 * Pull-to-refresh callbacks for the comment grid. Each sets the loading-more flag of the tab now
 * shown, false for pull-down and true for pull-up, then calls requestComments.
 */
package com.briletra.app.My.activity;

import android.widget.GridView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {


    final MyCommentActivity activity;

    CommentRefreshListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<GridView> refreshView) {
        // Only the active tab's flag changes, so the other tab keeps its own mode; the response
        // listener reads this flag to choose between append and replace.
        if (activity.worthTab)
            activity.worthLoadingMore = false;
        else
            activity.notWorthLoadingMore = false;
        activity.requestComments();
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<GridView> refreshView) {
        if (activity.worthTab)
            activity.worthLoadingMore = true;
        else
            activity.notWorthLoadingMore = true;
        activity.requestComments();
    }
}
