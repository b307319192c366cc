/*
 * Click handler that sends any tap on its view to back() on the CommentDetailActivity_ it was
 * built with.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final CommentDetailActivity_ activity;

    BackClickListener(CommentDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.back();
    }

}
