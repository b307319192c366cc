/*
 * Passes an enabled flag and a message to CommentFabuActivity_.updateSubmitState when run, on
 * whichever thread it is posted to.
 */
package com.briletra.app.Topic.activity;

class CommentBooleanRunnable implements Runnable {
    final CommentFabuActivity_ activity;
    final Boolean enabled;
    final String message;

    CommentBooleanRunnable(CommentFabuActivity_ activity, Boolean enabled, String message) {
        this.activity = activity;
        this.enabled = enabled;

        this.message = message;
    }

    @Override
    public void run() {
        activity.updateSubmitState(enabled, message);
    }
}
