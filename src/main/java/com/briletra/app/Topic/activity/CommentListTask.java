/*
 * Background task that sends the given text and image paths through
 * CommentFabuActivity_.sendContent.
 */
package com.briletra.app.Topic.activity;

import org.androidannotations.api.BackgroundExecutor;

import java.util.List;

class CommentListTask extends BackgroundExecutor.Task {
    final CommentFabuActivity_ activity;
    final String text;
    final List imagePaths;

    CommentListTask(CommentFabuActivity_ activity, String id, int delay, String serial, String text, List imagePaths) {
        super(id, delay, serial);
        this.activity = activity;
        this.text = text;
        this.imagePaths = imagePaths;
    }

    @Override
    public void execute() {

        // Any throwable is handed to the default uncaught-exception handler, so a failure on the
        // executor thread is reported the same way as an uncaught crash.
        try {
            activity.sendContent(text, imagePaths);

        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

        }

    }

}
