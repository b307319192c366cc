/*
 * Starts comment deletion with a confirmation step. A tap shows the default dialog with the
 * dialog_message string, and the deletion itself runs in DeleteCommentDialogHandler's onSubmit,
 * not here.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.jewelryfans.R;

class DeleteCommentClickListener implements View.OnClickListener {

    final Comment comment;
    final TopicDetailAdapter adapter;

    DeleteCommentClickListener(TopicDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Buy5Dialog.showDefaultDialog(adapter.activity, adapter.activity.getResources().getString(R.string.dialog_message), new DeleteCommentDialogHandler(this));
    }
}
