/*
 * Click handler that opens PersonalActivity_ for one user. It passes the whole User object as the
 * serializable extra "user".
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class UserClickListener implements View.OnClickListener {
    final CommentDetailActivity activity;
    final User user;

    UserClickListener(CommentDetailActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Every click sends the same User instance, the one captured when the listener was built.
        bundle.putSerializable("user", this.user);
        IntentUtils.startActivity(this.activity, PersonalActivity_.class, bundle);
    }
}
