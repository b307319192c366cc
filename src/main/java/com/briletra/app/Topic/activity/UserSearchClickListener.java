/*
 * Click handler that sends taps to openUserSearch() on the CommentDetailActivity_ it holds.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class UserSearchClickListener implements View.OnClickListener {

    final CommentDetailActivity_ activity;

    UserSearchClickListener(CommentDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openUserSearch();
    }

}
