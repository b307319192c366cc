package com.briletra.app.Topic.activity;

import com.briletra.a.Topic.entity.User;

/**
 * The follow button in the comment header, under the name CommentDetailActivity gives it; the
 * follow itself is FollowClickListener's.
 */
class FocusClickListener extends FollowClickListener {

    FocusClickListener(CommentDetailActivity activity, User user) {
        super(activity, user);
    }
}
