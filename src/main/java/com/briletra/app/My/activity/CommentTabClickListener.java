/*
 * Click listener for the tabs; it forwards the tapped view to the comment activity's handleClick
 * and does nothing else.
 */
package com.briletra.app.My.activity;

import android.view.View;

class CommentTabClickListener implements View.OnClickListener {


    final MyCommentActivity_ activity;

    CommentTabClickListener(MyCommentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.handleClick(paramView);
    }
}
