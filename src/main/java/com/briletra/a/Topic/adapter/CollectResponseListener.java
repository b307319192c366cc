/*
 * Receives the create-collect reply and passes the new collect flag, the new collect count and the
 * tapped layout's first child, as an ImageView, to the adapter's toggleLike. A failure is reported
 * with a toast.
 */
package com.briletra.a.Topic.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.CreateCollectResult;
import com.briletra.a.common.PostResponseListener;

class CollectResponseListener implements PostResponseListener {

    final LinearLayout linearLayout;
    final CollectClickListener owner;

    CollectResponseListener(CollectClickListener owner, LinearLayout linearLayout) {
        this.owner = owner;
        this.linearLayout = linearLayout;
    }

    public void handleResult(CreateCollectResult result) {
        owner.adapter.toggleLike(
                result.getCollect().getIs_collect(),
                result.getCollect().getCollects_count(),
                (ImageView) linearLayout.getChildAt(0));
    }

    @Override
    public void onFailure(String message) {
        // A null or empty failure message shows no toast at all; otherwise the message appears in
        // parentheses after the failure text.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(owner.adapter.activity, "喜欢失败(" + message + ")");
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast matches because CollectClickListener registers this listener with
        // CreateCollectResult as the response class.
        handleResult((CreateCollectResult) result);
    }
}
