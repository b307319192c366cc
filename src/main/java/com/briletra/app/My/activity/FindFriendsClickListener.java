/*
 * Opens the find-friends screen for the new-friends activity's current user. It puts userId in the
 * user_id extra and starts the screen through IntentUtils.
 */
package com.briletra.app.My.activity;

import android.content.Intent;
import android.view.View;

import com.android.util.IntentUtils;

class FindFriendsClickListener implements View.OnClickListener {
    final MyNewFriendsActivity activity;

    FindFriendsClickListener(MyNewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FindFriendsActivity_.class);
        intent.putExtra("user_id", activity.userId);
        IntentUtils.startActivity(activity, intent);
    }
}
