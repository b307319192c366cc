/*
 * Handles the server's answer to a request that collects or uncollects a comment. It turns the
 * answer into a toast plus an update of the activity's count text and icon. onSuccess casts the
 * raw result to CreateCollectResult and hands it to onCollectResult, while onFailure shows the
 * transport error message unchanged.
 */
package com.briletra.app.Topic.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.CreateCollectResult;
import com.briletra.a.common.PostResponseListener;

class CollectResponseListener implements PostResponseListener {

    final CommentDetailActivity activity;
    final TextView textView;
    final ImageView imageView;

    CollectResponseListener(CommentDetailActivity activity, TextView textView,
                            ImageView imageView) {
        this.activity = activity;
        this.textView = textView;
        this.imageView = imageView;
    }

    public void onCollectResult(CreateCollectResult result) {
        // Status 0 means the request worked. Any other status only shows the failure toast and
        // leaves the count and icon as they were.
        boolean operate = 0 == result.getStatus();
        if (operate) {
            // An is_collect of 1 counts as collected and any other value as uncollected. Both
            // branches pass the returned collects_count to updateCollectState with a different
            // toast text.
            if (result.getCollect().getIs_collect() == 1) {
                this.activity.updateCollectState("收藏成功！", this.textView, result.getCollect()
                        .getCollects_count(), this.imageView);
            } else {
                this.activity.updateCollectState("已取消收藏！", this.textView, result.getCollect()
                        .getCollects_count(), this.imageView);
            }
        } else {

            this.activity.showToast("收藏失败！");
        }
    }

    @Override
    public void onFailure(String errMessage) {
        ToastUtils.show(this.activity, errMessage);
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here.
        this.onCollectResult((CreateCollectResult) result);
    }
}
