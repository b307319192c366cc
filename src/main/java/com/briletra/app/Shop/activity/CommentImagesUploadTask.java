/*
 * Background task that runs the comment activity's submitComment with the stored tag and images;
 * the first three constructor arguments pass unchanged to BackgroundExecutor.Task.
 */
package com.briletra.app.Shop.activity;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

class CommentImagesUploadTask extends BackgroundExecutor.Task {
    final CreateGoodCommentActivity_ activity;
    final String tag;
    final List images;

    CommentImagesUploadTask(CreateGoodCommentActivity_ createGoodCommentActivity, String s, int i, String s1, String s2, List mImages) {
        super(s, i, s1);
        activity=createGoodCommentActivity;
        tag=s2;
        images=mImages;
    }

    @Override
    public void execute() {
        try {
            activity.submitComment(tag, images);
        } catch (Throwable e) {
            // Any error goes to the default uncaught-exception handler instead of staying inside
            // the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
