/*
 * Background task that runs the activity's uploadFiles on the image strings captured at
 * construction.
 */
package com.briletra.app.Topic.activity;

import org.androidannotations.api.BackgroundExecutor;

class TopicFabuImagesTask extends BackgroundExecutor.Task {
    final TopicFabuActivity_ activity;
    final String[] images;

    TopicFabuImagesTask(TopicFabuActivity_ activity, String name, int flag, String tag, String[] images) {
        // Name, flag and tag go unchanged to the executor's task base class.
        super(name, flag, tag);
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void execute() {
        try {
            activity.uploadFiles(images);
        } catch (Throwable throwable) {
            // Any throwable, errors included, goes to the default uncaught-exception handler, so
            // it is not lost inside the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
