/*
 * Forwards every click to the comment activity's cancel method; which view was clicked does not
 * matter.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class CommentCancelClickListener implements View.OnClickListener {
    final CreateGoodCommentActivity_ activity;

    CommentCancelClickListener(CreateGoodCommentActivity_ createGoodCommentActivity) {
        this.activity=createGoodCommentActivity;
    }

    @Override
    public void onClick(View v) {
        activity.cancel();
    }
}
