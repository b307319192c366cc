/*
 * Click handler that sends taps to submitComment() on the CommentDetailActivity_ it holds. The
 * tapped view is not used.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class SubmitCommentClickListener implements View.OnClickListener {

    final CommentDetailActivity_ activity;

    SubmitCommentClickListener(CommentDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitComment();
    }

}
