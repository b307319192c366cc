/*
 * Opens PersonalActivity_ when the avatar of a topic author is tapped. It passes the User
 * serialized under the "user" key through IntentUtils, starting from the adapter's
 * TopicSpecialActivity.
 */
package com.briletra.a.Topic.adapter;

import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class TopicUserClickListener implements View.OnClickListener{

    final User user;
    final TopicAdapter adapter;

    TopicUserClickListener(TopicAdapter adapter, User user) {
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
