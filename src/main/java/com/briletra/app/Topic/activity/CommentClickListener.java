/*
 * Click handler that asks the activity to toggle collection of one comment. It sends the comment
 * id as a string, together with the activity's likeCountView and collectView for the later update.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

import com.briletra.a.Topic.entity.Comment;

class CommentClickListener implements View.OnClickListener {
    final CommentDetailActivity activity;

    final Comment comment;

    CommentClickListener(CommentDetailActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Both views are read from the activity at click time, not when the listener is built.
        this.activity.collectComment(comment.getComment_id() + "", this.activity.likeCountView,
                this.activity.collectView);
    }
}
