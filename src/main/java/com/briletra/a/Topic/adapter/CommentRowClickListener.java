package com.briletra.a.Topic.adapter;

import com.briletra.a.Topic.entity.Comment;

/**
 * A tap on a comment row of the topic detail, under the name TopicDetailAdapter gives it; opening
 * the comment's detail is CommentDetailClickListener's.
 */
class CommentRowClickListener extends CommentDetailClickListener {

    CommentRowClickListener(TopicDetailAdapter adapter, Comment comment) {
        super(adapter, comment);
    }
}
