package com.briletra.account.activity;

import org.androidannotations.api.BackgroundExecutor;

class ResetPasswordTask extends BackgroundExecutor.Task {
    final ResetPasswordActivity_ activity;

    ResetPasswordTask(ResetPasswordActivity_ activity, String str, int i, String str2) {
        super(str, i, str2);
        this.activity = activity;
    }
    @Override
    public void execute() {
        try {
            // Any Throwable from init, errors included, goes to the default uncaught handler on
            // the running thread.
            ResetPasswordActivity_.init(this.activity);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
