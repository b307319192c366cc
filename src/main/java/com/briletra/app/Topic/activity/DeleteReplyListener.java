/*
 * Handles the result of deleting one reply, whose id is fixed at construction. Status 0 tells the
 * activity's onReplyDeleted which reply went. Any other status is routed through onFailure with a
 * fixed retry message, so server and transport errors both end as a toast.
 */
package com.briletra.app.Topic.activity;

import com.android.util.ToastUtils;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class DeleteReplyListener implements PostResponseListener {

    final CommentDetailActivity activity;
    final String replyId;

    DeleteReplyListener(CommentDetailActivity activity, String replyId) {
        this.activity = activity;
        this.replyId = replyId;
    }

    public void onDeleteResult(Buy5Result buy5Result) {
        if (0 == buy5Result.getStatus()) {
            this.activity.onReplyDeleted(replyId);
        } else {
            this.onFailure("删除回复失败！请重试！");
        }
    }

    @Override
    public void onFailure(String errMessage) {
        ToastUtils.show(this.activity, errMessage);
    }

    @Override
    public void onSuccess(Object result) {
        this.onDeleteResult((Buy5Result) result);
    }
}
