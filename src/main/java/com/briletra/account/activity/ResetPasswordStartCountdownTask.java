/*
 * Runs ResetPasswordActivity_.init on the activity as a BackgroundExecutor task built from an id,
 * a delay and a serial.
 */
package com.briletra.account.activity;

import org.androidannotations.api.BackgroundExecutor;

class ResetPasswordStartCountdownTask extends BackgroundExecutor.Task {
    final ResetPasswordActivity_ activity;

    ResetPasswordStartCountdownTask(ResetPasswordActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }
    @Override
    public void execute() {
        try {
            ResetPasswordActivity_.init(this.activity);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
