/*
 * Handles replies to message page requests. A fresh reply updates the page counter from the
 * activity's loading flag and is passed to dataOperate, while a failure shows the error text.
 */
package com.briletra.app.My.activity;

import com.android.http.common.HttpResponseListener;
import com.briletra.a.result.MessageResult;

class NotifyResponseListener implements HttpResponseListener {
    final MyNotifyActivity activity;

    NotifyResponseListener(MyNotifyActivity activity) {
        this.activity = activity;
    }

    public void handleMessagePage(MessageResult result, boolean fromCache) {
        if (!fromCache) {
            activity.page = activity.loading ? activity.page + 1 : 1;
            activity.dataOperate.displayData(activity.loading, result);
        }
        // Runs for cached and fresh replies alike, and the failure path also calls it, so both
        // reply paths end the refresh animation.
        activity.stopRefresh();
    }

    @Override
    public void onFailure(int statusCode, String error) {
        activity.showToast(error);
        activity.stopRefresh();
    }

    @Override
    public void onSuccess(Object object, boolean fromCache) {
        handleMessagePage((MessageResult) object, fromCache);
    }
}
