/*
 * Click listener whose only effect is the comment activity's hideKeyboard call; the clicked view
 * is not consulted.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class CommentSaveClickListener implements View.OnClickListener {
    final CreateGoodCommentActivity_ activity;

    CommentSaveClickListener(CreateGoodCommentActivity_ createGoodCommentActivity) {
        this.activity=createGoodCommentActivity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
    }
}
