/*
 * Starts sending the comment by calling the activity's sendComment on each click, whichever view
 * triggered it.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class CommentSubmitClickListener implements View.OnClickListener {
    final CreateGoodCommentActivity_ activity;

    CommentSubmitClickListener(CreateGoodCommentActivity_ createGoodCommentActivity) {
        this.activity=createGoodCommentActivity;
    }

    @Override
    public void onClick(View v) {
        activity.sendComment();
    }
}
