/*
 * Opens the personal page of a notification's sender when their avatar is tapped. It passes the
 * User in a Bundle under the key "user", and the adapter's activity is the starting context.
 */
package com.briletra.a.My.adapter;

import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.personal.PersonalActivity_;

class AvatarClickListener implements View.OnClickListener {
    final NotifyAdapter adapter;
    final User user;
    AvatarClickListener(NotifyAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        IntentUtils.startActivity(adapter.mActivity, PersonalActivity_.class, bundle);
    }
}
