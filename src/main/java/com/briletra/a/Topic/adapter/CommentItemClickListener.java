/*
 * Opens the comment detail screen when any image in a comment's grid is tapped. The tapped
 * position is ignored, so every image leads to the same comment.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.briletra.a.Topic.entity.Comment;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentAdapter outer;
    final Comment comment;

    CommentItemClickListener(CommentAdapter outer, Comment comment) {
        this.outer = outer;
        this.comment = comment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.openCommentDetail(comment);
    }
}
