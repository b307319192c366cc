/*
 * Background task that calls the comment activity's startUpload; its three constructor arguments
 * pass unchanged to BackgroundExecutor.Task.
 */
package com.briletra.app.Shop.activity;

import org.androidannotations.api.BackgroundExecutor;

class CommentRefreshTask extends BackgroundExecutor.Task {
    final CreateGoodCommentActivity_ activity;

    CommentRefreshTask(CreateGoodCommentActivity_ createGoodCommentActivity, String s, int i, String s1) {
        super(s, i, s1);
        activity=createGoodCommentActivity;
    }

    @Override
    public void execute() {
        try {
            activity.startUpload();
        } catch (Throwable e) {
            // Any error goes to the default uncaught-exception handler rather than being dropped.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
