/*
 * Opens the author's profile when the nickname is tapped, passing the user in a bundle under
 * "user". Unlike the avatar listener, it starts the screen through IntentUtils.startActivity
 * instead of directly.
 */
package com.briletra.a.Topic.adapter;

import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class CommentNameClickListener implements View.OnClickListener {
    final CommentAdapter outer;
    final User user;

    CommentNameClickListener(CommentAdapter outer, User user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        IntentUtils.startActivity(outer.activity, PersonalActivity_.class, bundle);
    }
}
