/*
 * Confirm action of the delete-comment dialog, which passes the owning listener's comment id to
 * deleteComment.
 */
package com.briletra.a.Topic.adapter;

import com.briletra.a.common.Buy5Dialog;

class DeleteCommentDialogHandler implements Buy5Dialog.Buy5DialogHandler {

    final DeleteCommentClickListener owner;

    DeleteCommentDialogHandler(DeleteCommentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSubmit() {
        // Concatenating with "" turns the numeric id into a String, the type deleteComment takes.
        owner.adapter.deleteComment(owner.comment.getComment_id() + "");
    }
}
