/*
 * Each listener holds the adapter, used only for its activity, and one user fixed when it is
 * built; each tap builds a new Intent carrying that user and starts it through IntentUtils.
 */
package com.briletra.a.Topic.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

/**
 * Opens a user's profile for TopicUserAdapter, passing the user under the shared "user" key.
 */
class TopicUserAvatarClickListener implements View.OnClickListener {

    final User user;
    final TopicUserAdapter adapter;

    TopicUserAvatarClickListener(TopicUserAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                PersonalActivity_.class);
        Bundle data = new Bundle();
        // The user goes in as a Serializable, so User must implement Serializable for this call to
        // compile.
        data.putSerializable("user", user);
        intent.putExtras(data);
        IntentUtils.startActivity(adapter.activity, intent);
    }
}
