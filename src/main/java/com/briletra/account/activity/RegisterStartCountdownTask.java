/*
 * Background task that starts the registration countdown through the superclass startCountdown, so
 * the Timer is created off the calling thread.
 */
package com.briletra.account.activity;

import org.androidannotations.api.BackgroundExecutor;

class RegisterStartCountdownTask extends BackgroundExecutor.Task {

    final RegisterActivity_ activity;

    RegisterStartCountdownTask(RegisterActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            RegisterActivity_.callSuperStartCountdown(activity);
        } catch (Throwable e) {
            // Any Throwable, Errors included, is passed to the default uncaught-exception handler
            // instead of ending silently inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
