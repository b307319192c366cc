/*
 * Background executor task that calls the activity's runBackgroundTask when executed, with no
 * arguments of its own.
 */
package com.briletra.app.Topic.activity;

import org.androidannotations.api.BackgroundExecutor;

class TopicFabuTask extends BackgroundExecutor.Task {
    final TopicFabuActivity_ activity;

    TopicFabuTask(TopicFabuActivity_ activity, String name, int flag, String tag) {
        super(name, flag, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            activity.runBackgroundTask();
        } catch (Throwable throwable) {
            // Exceptions and errors go to the default uncaught-exception handler, so they surface
            // like any other uncaught failure.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
