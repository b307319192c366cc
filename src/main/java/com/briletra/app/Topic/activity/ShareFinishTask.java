/*
 * Background task that runs ShareActivity_.doFinishShare.
 */
package com.briletra.app.Topic.activity;

import org.androidannotations.api.BackgroundExecutor;

class ShareFinishTask extends BackgroundExecutor.Task {
    final ShareActivity_ activity;

    ShareFinishTask(ShareActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Throwables go to the default uncaught-exception handler, so a failure on the executor
        // thread is not silently lost.
        try {
            activity.doFinishShare();

        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

        }

    }

}
