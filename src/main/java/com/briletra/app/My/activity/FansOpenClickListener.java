/*
 * Opens the fans list from the new-friends screen. It passes the activity's userId as user_id,
 * sets both isFans and isOwner to true, and starts the screen through IntentUtils.
 */
package com.briletra.app.My.activity;

import android.content.Intent;
import android.view.View;

import com.android.util.IntentUtils;

class FansOpenClickListener implements View.OnClickListener {
    final MyNewFriendsActivity activity;

    FansOpenClickListener(MyNewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MyFansActivity_.class);
        intent.putExtra("user_id", activity.userId);
        intent.putExtra("isFans", true);
        intent.putExtra("isOwner", true);
        IntentUtils.startActivity(activity, intent);
    }
}
