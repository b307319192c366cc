/*
 * On click, puts the bound User into a Bundle as a Serializable under the key "user", then passes
 * that bundle to IntentUtils.startActivity to open PersonalActivity_ from the adapter's activity.
 */
package com.briletra.a.Topic.adapter;

import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class OpenPersonalPageAvatarListener implements View.OnClickListener {

    final User user;
    final TopicDetailAdapter adapter;

    OpenPersonalPageAvatarListener(TopicDetailAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        IntentUtils.startActivity(adapter.activity, PersonalActivity_.class, bundle);
    }
}
