/*
 * Passes a tap on a whole comment row to the adapter's openCommentDetail, which adds the module
 * tag and opens that comment's detail screen.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.Comment;

class CommentClickListener implements View.OnClickListener {
    final CommentAdapter outer;
    final Comment comment;

    CommentClickListener(CommentAdapter outer, Comment comment) {
        this.outer = outer;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        outer.openCommentDetail(comment);
    }
}
