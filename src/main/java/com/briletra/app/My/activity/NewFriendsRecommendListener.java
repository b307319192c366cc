/*
 * Receives the recommended-friends reply and passes it to showRecommended when its status is 0.
 * Failures show the error text as a toast.
 */
package com.briletra.app.My.activity;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.TuijianFriendsResult;

class NewFriendsRecommendListener implements HttpResponseListener {
    final MyNewFriendsActivity activity;

    NewFriendsRecommendListener(MyNewFriendsActivity activity) {
        this.activity = activity;
    }

    public void handleRecommendResult(TuijianFriendsResult result, boolean fromCache) {
        // Cached and fresh replies are handled the same way here; a non-zero status shows nothing.
        if (result.getStatus() == 0) {
            activity.showRecommended(result);
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        ToastUtils.show(activity, error);
    }

    @Override
    public void onSuccess(Object object, boolean fromCache) {
        handleRecommendResult((TuijianFriendsResult) object, fromCache);
    }
}
