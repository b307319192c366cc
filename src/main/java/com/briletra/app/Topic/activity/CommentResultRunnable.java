/*
 * Delivers a created-comment result to CommentFabuActivity_.onCommentCreated when run, so that
 * call happens on the thread the runnable is posted to.
 */
package com.briletra.app.Topic.activity;

import com.briletra.a.Topic.entity.CreateCommentResult;

class CommentResultRunnable implements Runnable {
    final CreateCommentResult result;
    final CommentFabuActivity_ activity;

    CommentResultRunnable(CommentFabuActivity_ activity, CreateCommentResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.onCommentCreated(result);
    }
}
