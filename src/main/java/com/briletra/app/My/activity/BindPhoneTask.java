/*
 * Background-executor task that calls the activity's startCountdown; the id, delay and serial
 * values go unchanged to the base task.
 */
package com.briletra.app.My.activity;

import org.androidannotations.api.BackgroundExecutor;

class BindPhoneTask extends BackgroundExecutor.Task {


    final MyBindPhoneActivity_ activity;

    BindPhoneTask(MyBindPhoneActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            activity.startCountdown();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
