/*
 * Background task that passes the stored images array to the comment activity's uploadFile; the
 * three other constructor arguments go unchanged to BackgroundExecutor.Task.
 */
package com.briletra.app.Shop.activity;

import org.androidannotations.api.BackgroundExecutor;

class CommentUploadTask extends BackgroundExecutor.Task {

    final CreateGoodCommentActivity_ activity;
    final String[] images;

    CommentUploadTask(CreateGoodCommentActivity_ createGoodCommentActivity, String s, int i, String s1, String[] mImages) {
        super(s, i, s1);
        activity=createGoodCommentActivity;
        images=mImages;
    }

    @Override
    public void execute() {
        try {
            activity.uploadFile(images);
        } catch (Throwable e) {
            // Errors reach the default uncaught-exception handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
