/*
 * Loads recommended users into FindFriendsActivity. On status 0 it appends the result's users to
 * the activity's list and refreshes the adapter. Success and failure both dismiss the loading
 * dialog.
 */
package com.briletra.app.My.activity;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.TuijianFriendsResult;
import com.briletra.widget.Topic.view.LoadingDialog;

class RecommendFriendsListener implements HttpResponseListener {

    final FindFriendsActivity activity;

    RecommendFriendsListener(FindFriendsActivity findfriendsactivity) {
        this.activity = findfriendsactivity;
    }

    public void handleRecommendations(
            TuijianFriendsResult tuijianfriendsresult, boolean flag) {
        if (tuijianfriendsresult.getStatus() == 0) {
            // addAll appends, so repeated loads add to the users already there instead of
            // replacing them. The adapter is notified only after the list has changed.
            activity.users.addAll(tuijianfriendsresult.getUsers());
            activity.adapter.notifyDataSetChanged();
        }
        // The dialog is dismissed even for a non-zero status, which shows no message.
        LoadingDialog.getInstance(activity).dismiss();
    }

    @Override
    public void onFailure(int i, String s) {
        // A failed request shows a load-failed toast. The error code and message are not shown.
        ToastUtils.show(activity, "加载失败");
        LoadingDialog.getInstance(activity).dismiss();
    }

    @Override
    public void onSuccess(Object obj, boolean flag) {
        handleRecommendations((TuijianFriendsResult) obj, flag);
    }
}
