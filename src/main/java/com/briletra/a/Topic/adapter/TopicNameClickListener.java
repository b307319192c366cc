/*
 * Opens PersonalActivity_ when a topic author's nickname is tapped, passing the User serialized
 * under the "user" key. It behaves the same as TopicUserClickListener on the avatar, but is
 * attached to the name view.
 */
package com.briletra.a.Topic.adapter;

import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class TopicNameClickListener implements View.OnClickListener{

    final User user;
    final TopicAdapter adapter;

    TopicNameClickListener(TopicAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        data.putSerializable("user", user);
        IntentUtils.startActivity(adapter.activity,
                PersonalActivity_.class, data);
    }
}
