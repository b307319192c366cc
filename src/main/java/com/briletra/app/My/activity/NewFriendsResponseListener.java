/*
 * Receives the fans-list reply for MyNewFriendsActivity and forwards fresh results to
 * dataOperate.displayData. The activity's loading flag is passed as the load-more argument.
 */
package com.briletra.app.My.activity;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.UsersResult;

class NewFriendsResponseListener implements HttpResponseListener {
    final MyNewFriendsActivity activity;

    NewFriendsResponseListener(MyNewFriendsActivity activity) {
        this.activity = activity;
    }

    public void handleFansResult(UsersResult result, boolean fromCache) {
        // Cached replies are dropped, so the header is built only from a fresh response; failures
        // only show the error as a toast.
        if (!fromCache) {
            activity.dataOperate.displayData(activity.loading, result);
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        ToastUtils.show(activity, error);
    }

    @Override
    public void onSuccess(Object object, boolean fromCache) {
        handleFansResult((UsersResult) object, fromCache);
    }
}
