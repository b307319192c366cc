package com.briletra.app.My.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Starts the resend countdown off the UI thread. It goes through callSuperStartCountdown, because
 * the subclass's own startCountdown only queues this task.
 */
class StartCountdownTask extends BackgroundExecutor.Task {

    final MyBindPhoneActivity_ activity;

    StartCountdownTask(MyBindPhoneActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MyBindPhoneActivity_.callSuperStartCountdown(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
