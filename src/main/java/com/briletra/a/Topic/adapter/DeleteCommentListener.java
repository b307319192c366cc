/*
 * Applies a successful delete-comment reply to the adapter's item list. It removes the matching
 * comment row, copies the server's new comment count onto the topic held at likeItemPosition,
 * refreshes the list and confirms with a toast.
 */
package com.briletra.a.Topic.adapter;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.DeleteCommentResult;
import com.briletra.a.Topic.entity.TopicDetailContent;
import com.briletra.a.common.PostResponseListener;

class DeleteCommentListener implements PostResponseListener {

    final String commentId;
    final TopicDetailAdapter adapter;

    DeleteCommentListener(TopicDetailAdapter adapter, String commentId) {
        this.adapter = adapter;
        this.commentId = commentId;
    }

    public void handleResult(DeleteCommentResult result) {
        boolean hasDeleted = false;
        // Only items of type 5 with a non-null comment are compared, and the ids are compared as
        // strings, so commentId must be built the same way.
        for (TopicDetailContent content : adapter.items) {
            if (content.getType() == 5) {
                if (content.getComment() != null && (content.getComment().getComment_id() + "").equals(commentId)) {
                    adapter.items.remove(content);
                    hasDeleted = true;
                    // Breaking right after remove is required, because continuing the for-each
                    // over the modified list would throw ConcurrentModificationException.
                    break;
                }
            }
        }
        // If no row matched, the count is not updated and no toast appears.
        if (hasDeleted) {
            adapter.items.get(adapter.likeItemPosition).getTopic().setComments_count(result.getTopic().getComments_count()); //把修改过后的评论数量设置给帖子
            adapter.notifyDataSetChanged();
            ToastUtils.show(adapter.activity, "删除评论成功！");
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(adapter.activity, "删除失败(" + message + ")");
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((DeleteCommentResult) result);
    }
}
