/*
 * Handles the fans-list response. Fresh results update the page counter and go to the data
 * operator, then the empty-list hint is set and refreshing stops. Failures only stop refreshing.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.android.http.common.HttpResponseListener;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.HomeResult;

class FansResponseListener implements HttpResponseListener {


    final MyFansActivity activity;
    FansResponseListener(MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, boolean fromCache) {
        handleResult((HomeResult) o, fromCache);
    }

    @Override
    public void onFailure(int code, String message) {
        activity.stopRefreshing();
    }

    public void handleResult(HomeResult homeResult, boolean fromCache) {
        // Cached results skip paging and display, so page stays as it was until a network result
        // arrives.
        if (!fromCache) {
            activity.page = activity.loadingMore ? activity.page + 1 : 1;
            activity.dataOperate.displayData(activity.loadingMore, homeResult);
        }
        // The hint shows only for the owner with an empty list, with its text chosen by isFans;
        // every other case hides it.
        if (!activity.isOwner || activity.users.size() != 0) {
            activity.hintView.setVisibility(View.GONE);
        } else if (activity.isFans) {
            activity.hintView.setVisibility(View.VISIBLE);
            activity.hintView.setText(activity.getString(R.string.not_new_fan_show_hint));
        } else {
            activity.hintView.setVisibility(View.VISIBLE);
            activity.hintView.setText(activity.getString(R.string.not_follow_show_hint));
        }
        activity.stopRefreshing();
    }
}
