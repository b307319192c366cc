/*
 * Holds a comment result from construction and passes it to the comment activity's onCommentResult
 * when run, on whatever thread executes the Runnable.
 */
package com.briletra.app.Shop.activity;

import com.briletra.a.result.GoodsCommentResult;

class CommentLoadedRunnable implements Runnable {

    final CreateGoodCommentActivity_ activity;
    final GoodsCommentResult result;

    CommentLoadedRunnable(CreateGoodCommentActivity_ createGoodCommentActivity, GoodsCommentResult r) {
        activity=createGoodCommentActivity;
        result=r;
    }

    @Override
    public void run() {
        activity.onCommentResult(result);
    }
}
