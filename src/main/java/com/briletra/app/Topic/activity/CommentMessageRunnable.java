/*
 * Shows a message through CommentFabuActivity_.showMessage when run, on the thread it is posted
 * to.
 */
package com.briletra.app.Topic.activity;

class CommentMessageRunnable implements Runnable {
    final String message;
    final CommentFabuActivity_ activity;

    CommentMessageRunnable(CommentFabuActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showMessage(message);
    }
}
