/*
 * Runs when the reply delete dialog is confirmed and asks CommentDetailActivity to delete the
 * reply. The reply id is turned into a String by concatenation with an empty string.
 */
package com.briletra.a.Topic.adapter;

import com.briletra.a.common.Buy5Dialog;

class ReplyDeleteDialogHandler implements Buy5Dialog.Buy5DialogHandler {

    final ReplyDeleteClickListener clickListener;

    ReplyDeleteDialogHandler(ReplyDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSubmit() {
        clickListener.adapter.activity.deleteReply("" + clickListener.reply.getReply_id());
    }
}
