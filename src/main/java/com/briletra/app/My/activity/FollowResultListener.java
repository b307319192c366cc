package com.briletra.app.My.activity;

import android.widget.TextView;

/**
 * Reply to a follow toggle on the fans list. It is FollowStateHandler under the name
 * MyFansActivity uses: the tapped row's buttons switch once the server returns the user.
 */
class FollowResultListener extends FollowStateHandler {

    FollowResultListener(MyFansActivity activity, boolean isFollow, TextView txtFollow,
                         TextView txtFans) {
        super(activity, isFollow, txtFollow, txtFans);
    }
}
