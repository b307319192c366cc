/*
 * Opens the profile screen of a comment's author when the avatar is tapped. The user goes into a
 * bundle as a serializable extra under the key "user", and the screen is started directly from the
 * adapter's activity.
 */
package com.briletra.a.Topic.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class CommentAvatarClickListener implements View.OnClickListener {
    final CommentAdapter outer;
    final User user;

    CommentAvatarClickListener(CommentAdapter outer, User user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.activity, PersonalActivity_.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        outer.activity.startActivity(intent);
    }
}
