/*
 * Handles the answer to a create-reply request. onSuccess casts the result to CreateReplyResult.
 * On status 0, onReplyCreated toasts success and hands the new reply to the activity's
 * onReplyAdded. Any other status toasts failure, and transport errors from onFailure are shown as
 * given.
 */
package com.briletra.app.Topic.activity;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.CreateReplyResult;
import com.briletra.a.common.PostResponseListener;

class CreateReplyListener implements PostResponseListener {

    final CommentDetailActivity activity;

    CreateReplyListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    public void onReplyCreated(CreateReplyResult result) {
        if (0 == result.getStatus()) {
            ToastUtils.show(this.activity, "评论成功");
            this.activity.onReplyAdded(result.getReply());
        } else {
            ToastUtils.show(this.activity, "评论失败");
        }
    }

    @Override
    public void onFailure(String errMessage) {
        ToastUtils.show(this.activity, errMessage);
    }

    @Override
    public void onSuccess(Object result) {
        this.onReplyCreated((CreateReplyResult) result);
    }
}
