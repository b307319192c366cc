/*
 * Handles the reply to a comment post on the topic detail screen: success results are cast and
 * broadcast, and failures are shown as a toast.
 */
package com.briletra.app.Topic.activity;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.CreateCommentResult;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.jewelryfans.R;

import de.greenrobot.event.EventBus;

class CommentPostCallback implements PostResponseListener {
    final TopicDetailActivity activity;

    CommentPostCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        handleCommentResult((CreateCommentResult) obj);
    }

    public void handleCommentResult(CreateCommentResult result) {

        // Only status 0 is broadcast on the default event bus, yet the success toast appears for
        // any status.
        if (result.getStatus() == 0) {
            EventBus.getDefault().post(result);
        }
        ToastUtils.show(activity, activity.getResources().getString(R.string.comment_succeed));
    }


    @Override
    public void onFailure(String message) {
        // The server's message is shown inside the failure toast's parentheses.
        ToastUtils.show(activity, "评论失败（" + message + "）");
    }
}
