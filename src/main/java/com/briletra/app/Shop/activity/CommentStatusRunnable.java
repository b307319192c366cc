package com.briletra.app.Shop.activity;

class CommentStatusRunnable implements Runnable {

    final CreateGoodCommentActivity_ activity;
    final String message;
    final Boolean success;

    /**
     * Captures the outcome and message now, so onComplete receives them when this runs.
     */
    CommentStatusRunnable(CreateGoodCommentActivity_ createGoodCommentActivity, Boolean isSuccess, String msg) {
        activity=createGoodCommentActivity;
        success=isSuccess;
        message=msg;
    }

    @Override
    public void run() {
        activity.onComplete(success, message);
    }
}
