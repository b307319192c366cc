/*
 * Response listener for category topic requests: a result whose used flag is false moves the page
 * and is displayed. Every outcome, failure included, ends the refresh and dismisses the loading
 * dialog.
 */
package com.briletra.app.Topic.activity;

import com.android.http.common.HttpResponseListener;
import com.briletra.a.Topic.entity.CategoryTopicsResult;
import com.briletra.widget.Topic.view.LoadingDialog;

class TopicSpecialResponseListener implements HttpResponseListener {
    final TopicSpecialActivity activity;

    TopicSpecialResponseListener(TopicSpecialActivity activity) {
        this.activity = activity;
    }

    public void handleResult(CategoryTopicsResult result, boolean used) {
        if (!used) {
            // A load-more raises page by one, for example 2 to 3, and a refresh resets it to 1.
            // This runs before displayData, which steps it back when the page is empty.
            activity.page = activity.loading ? activity.page + 1 : 1;
            activity.dataOperate.displayData(activity.loading, result);
        }
        activity.finishRefresh();
        LoadingDialog.getInstance(activity).dismiss();
    }

    @Override
    public void onFailure(int code, String message) {
        activity.finishRefresh();
        LoadingDialog.getInstance(activity).dismiss();
    }

    @Override
    public void onSuccess(Object o, boolean used) {
        handleResult((CategoryTopicsResult) o, used);
    }
}
