/*
 * Runs LoginActivity_.init on the activity as a BackgroundExecutor task, passing no Bundle, unlike
 * LoginBundleTask.
 */
package com.briletra.account.activity;

import org.androidannotations.api.BackgroundExecutor;

class LoginTask extends BackgroundExecutor.Task {
    final LoginActivity_ activity;

    LoginTask(LoginActivity_ activity, String str, int i, String str2) {
        super(str, i, str2);
        this.activity = activity;
    }
    @Override
    public void execute() {
        try {
            LoginActivity_.init(this.activity);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
