/*
 * Click listener that calls cancel() on the user search activity, ignoring which view was clicked.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class SearchUserCancelListener implements View.OnClickListener {

    final SearchUserActivity_ activity;

    SearchUserCancelListener(SearchUserActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancel();
    }

}
