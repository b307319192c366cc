/*
 * Receives the brand-list responses: on success it advances or resets the page counter and passes
 * the result to the data operator, and in every case it ends the refresh state.
 */
package com.briletra.app.My.activity;

import com.android.http.common.HttpResponseListener;
import com.briletra.a.result.BrandResult;

class BrandResponseListener implements HttpResponseListener {


    final MyBrandActivity activity;
    BrandResponseListener(MyBrandActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        activity.onRefreshDone();
    }

    @Override
    public void onSuccess(Object o, boolean fromCache) {
        handleResult((BrandResult) o, fromCache);
    }

    public void handleResult(BrandResult result, boolean fromCache) {
        if (!fromCache) {
            // hasMore still holds the flag set by loadData: with page 2, a load-more makes it 3
            // and a refresh resets it to 1. Cached results skip this.
            activity.page = activity.hasMore ? activity.page + 1 : 1;
            activity.dataOperate.displayData(activity.hasMore, result);
        }
        activity.onRefreshDone();
    }
}
