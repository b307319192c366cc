/*
 * Click listener that forwards the tapped view unchanged to the comment activity's handleClick.
 */
package com.briletra.app.My.activity;

import android.view.View;

// 评论页
class CommentBackClickListener implements View.OnClickListener {


    final MyCommentActivity_ activity;

    CommentBackClickListener(MyCommentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.handleClick(paramView);
    }
}
