/*
 * Opens a user's profile from a search result row. The user goes into a bundle under "user", and
 * the screen is started from the search adapter's context.
 */
package com.briletra.a.Topic.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

/**
 * 用户资料跳转
 */
class UserProfileClickListener implements View.OnClickListener {
    final UserSearchAdapter outer;
    final User user;

    UserProfileClickListener(UserSearchAdapter outer, User user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Reads the package-private context field of UserSearchAdapter.
        Intent intent = new Intent(outer.context, PersonalActivity_.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);

        outer.context.startActivity(intent);
    }
}
