package com.briletra.app.Topic.activity;

import com.briletra.a.Topic.entity.Comment;

/**
 * The like row in the comment header, under the name CommentDetailActivity gives it; the like
 * (collect) itself is CommentClickListener's.
 */
class LikeClickListener extends CommentClickListener {

    LikeClickListener(CommentDetailActivity activity, Comment comment) {
        super(activity, comment);
    }
}
