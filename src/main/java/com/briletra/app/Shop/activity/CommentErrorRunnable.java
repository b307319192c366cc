/*
 * Captures a message when built and hands it to the comment activity's showMessage once run, on
 * whatever thread executes it.
 */
package com.briletra.app.Shop.activity;

class CommentErrorRunnable implements Runnable {

    final CreateGoodCommentActivity_ activity;
    final String message;

    CommentErrorRunnable(CreateGoodCommentActivity_ createGoodCommentActivity, String msg) {
        activity=createGoodCommentActivity;
        message=msg;
    }

    @Override
    public void run() {
        activity.showMessage(message);
    }
}
