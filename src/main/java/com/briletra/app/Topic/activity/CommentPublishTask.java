/*
 * Background task that runs CommentFabuActivity_.startUpload.
 */
package com.briletra.app.Topic.activity;

import org.androidannotations.api.BackgroundExecutor;

class CommentPublishTask extends BackgroundExecutor.Task {
    final CommentFabuActivity_ activity;

    CommentPublishTask(CommentFabuActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {

        // Throwables go to the default uncaught-exception handler rather than being lost on the
        // executor thread.
        try {
            activity.startUpload();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

        }

    }

}
