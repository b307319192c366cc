/*
 * Opens a user's profile from the user list after logging the tl_week_user Umeng event. Unlike the
 * other profile listeners, it builds the Intent itself, puts the serialized User under "user" as
 * extras, and starts it with IntentUtils.startActivity on the adapter's activity.
 */
package com.briletra.a.Topic.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;
import com.umeng.analytics.MobclickAgent;

class WeekUserClickListener implements View.OnClickListener{

    final User user;
    final UserListAdapter adapter;

    WeekUserClickListener(UserListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.activity, "tl_week_user");
        Intent intent = new Intent(adapter.activity,
                PersonalActivity_.class);
        Bundle data = new Bundle();
        data.putSerializable("user", user);
        intent.putExtras(data);
        IntentUtils.startActivity(adapter.activity, intent);
    }
}
