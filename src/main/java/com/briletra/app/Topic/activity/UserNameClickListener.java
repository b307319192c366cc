package com.briletra.app.Topic.activity;

import com.briletra.a.Topic.entity.User;

/**
 * The author's name in the comment header, under the name CommentDetailActivity gives it; opening
 * the author's page is UserClickListener's.
 */
class UserNameClickListener extends UserClickListener {

    UserNameClickListener(CommentDetailActivity activity, User user) {
        super(activity, user);
    }
}
