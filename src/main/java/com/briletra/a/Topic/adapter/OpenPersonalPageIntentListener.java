/*
 * On click, builds an explicit Intent for PersonalActivity_ from the adapter's activity and
 * attaches a Bundle holding the bound User, as a Serializable, under the key "user". It then
 * starts the activity directly, without IntentUtils.
 */
package com.briletra.a.Topic.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class OpenPersonalPageIntentListener implements View.OnClickListener {

    final User user;
    final TopicDetailAdapter adapter;

    OpenPersonalPageIntentListener(TopicDetailAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PersonalActivity_.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);

    }
}
