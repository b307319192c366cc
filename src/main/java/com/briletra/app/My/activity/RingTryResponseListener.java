/*
 * Handles replies to try-on page requests. Fresh replies advance or reset the page using the
 * activity's loading flag and go to dataOperate, while cached replies skip that step. Both reply
 * paths and failures stop the refresh animation.
 */
package com.briletra.app.My.activity;

import com.android.http.common.HttpResponseListener;
import com.briletra.a.result.GoodsListResult;

class RingTryResponseListener implements HttpResponseListener {
    final MyRingTryActivity activity;

    RingTryResponseListener(MyRingTryActivity activity) {
        this.activity = activity;
    }

    public void handleTryPage(GoodsListResult result, boolean fromCache) {
        if (!fromCache) {
            activity.page = activity.loading ? activity.page + 1 : 1;
            activity.dataOperate.displayData(activity.loading, result);
        }
        activity.stopRefresh();
    }

    @Override
    public void onFailure(int statusCode, String error) {
        activity.stopRefresh();
    }

    @Override
    public void onSuccess(Object object, boolean fromCache) {
        handleTryPage((GoodsListResult) object, fromCache);
    }
}
