/*
 * Click listener bound to one comment that hands it to the adapter's openCommentDetail, leaving
 * the adapter to decide how the comment's details are shown.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.Comment;

class CommentDetailClickListener implements View.OnClickListener {

    final Comment comment;
    final TopicDetailAdapter adapter;

    CommentDetailClickListener(TopicDetailAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        adapter.openCommentDetail(comment);
    }
}
