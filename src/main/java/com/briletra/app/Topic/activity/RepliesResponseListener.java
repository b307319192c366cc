/*
 * Receives the reply pages posted by RepliesDataOperate and passes on only results from the
 * network. Cached responses never move the page counter or change the list.
 */
package com.briletra.app.Topic.activity;

import com.android.http.common.HttpResponseListener;
import com.briletra.a.Topic.entity.RepliesResult;

class RepliesResponseListener implements HttpResponseListener {

    final CommentDetailActivity activity;

    RepliesResponseListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    public void onRepliesLoaded(RepliesResult result, boolean fromCache) {
        // The page counter is set before displayData runs: a load-more adds one, and a fresh load
        // resets it to 1.
        if (!fromCache) {
            if (this.activity.isLoadingMore) {
                this.activity.page++;
            } else {
                this.activity.page = 1;
            }
            this.activity.dataOperate.displayData(this.activity.isLoadingMore, result);
        }
    }

    @Override
    public void onFailure(int errCode, String errMessage) {
    }

    @Override
    public void onSuccess(Object result, boolean fromCache) {
        this.onRepliesLoaded((RepliesResult) result, fromCache);
    }

}
