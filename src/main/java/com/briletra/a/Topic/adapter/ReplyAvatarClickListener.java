/*
 * Opens PersonalActivity_ for the author of a reply when their avatar is tapped. It passes the
 * User serialized under the "user" key and starts the screen from the adapter's
 * CommentDetailActivity. ReplyAdapter creates it only for replies that have a user.
 */
package com.briletra.a.Topic.adapter;

import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class ReplyAvatarClickListener implements View.OnClickListener{

    final User user;
    final ReplyAdapter adapter;

    ReplyAvatarClickListener (ReplyAdapter adapter, User user) {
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
