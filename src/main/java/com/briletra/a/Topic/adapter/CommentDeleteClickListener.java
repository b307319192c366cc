/*
 * First step of deleting a comment: a tap on the delete label shows the confirmation dialog.
 * Confirming passes control to CommentDeleteDialogHandler, which reads the adapter, comment and
 * position kept here.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.jewelryfans.R;

class CommentDeleteClickListener implements View.OnClickListener {
    final CommentAdapter outer;
    final Comment comment;
    /**
     * The row index captured when the row was bound; the delete callbacks remove the list entry at
     * this index.
     */
    final int position;

    CommentDeleteClickListener(CommentAdapter outer, Comment comment, int position) {
        this.outer = outer;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Buy5Dialog.showDefaultDialog(outer.activity, outer.activity.getResources().getString(R.string.dialog_message), new CommentDeleteDialogHandler(this));
    }
}
