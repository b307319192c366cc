/*
 * Delivers a created-reply result to CommentFabuActivity_.onReplyCreated when run, so that call
 * happens on the thread the runnable is posted to.
 */
package com.briletra.app.Topic.activity;

import com.briletra.a.Topic.entity.CreateReplyResult;

class CreateReplyResultRunnable implements Runnable {
    final CreateReplyResult result;
    final CommentFabuActivity_ activity;

    CreateReplyResultRunnable(CommentFabuActivity_ activity, CreateReplyResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.onReplyCreated(result);
    }
}
