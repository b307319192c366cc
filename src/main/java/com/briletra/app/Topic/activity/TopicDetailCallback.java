/*
 * Receives topic detail and comment page replies, advances or resets the page counter, and passes
 * fresh data on to the activity's dataOperate.
 */
package com.briletra.app.Topic.activity;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.TopicDetailResult;

class TopicDetailCallback implements HttpResponseListener {
    final TopicDetailActivity activity;

    TopicDetailCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj, boolean isCache) {
        handleDetail((TopicDetailResult) obj, isCache);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        // 1007: the topic does not exist or has been deleted
        if (errorNo == 1007) {
            ToastUtils.show(activity, strMsg);
            activity.finish();
            return;
        }
        // Other failures keep the screen open and clear the loading state, and the error view
        // appears only when page is 1.
        ToastUtils.show(activity, strMsg);
        TopicDetailActivity.setLoading(activity, false);
        if (activity.page == 1) {
            activity.showLoadError();
        }
    }

    public void handleDetail(TopicDetailResult result, boolean isCache) {
        // Cached replies skip display and leave page unchanged, but they still clear the loading
        // state.
        if (!isCache) {
            // A load-more reply advances page by one, for example from 2 to 3, and a first-load
            // reply resets it to 1.
            activity.page = activity.loading ? (activity.page + 1) : 1;
            activity.dataOperate.displayData(activity.loading, result);
        }

        TopicDetailActivity.setLoading(activity, false);
    }
}
