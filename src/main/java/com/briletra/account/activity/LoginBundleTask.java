/*
 * Wraps a call to LoginActivity_.init, with the activity and a saved Bundle, as an
 * AndroidAnnotations BackgroundExecutor task that runs off the calling thread.
 */
package com.briletra.account.activity;

import android.os.Bundle;

import org.androidannotations.api.BackgroundExecutor;

class LoginBundleTask extends BackgroundExecutor.Task {
    final LoginActivity_ activity;
    final Bundle bundle;

    LoginBundleTask(LoginActivity_ activity, String str, int i, String str2, Bundle bundle) {
        super(str, i, str2);
        this.activity = activity;
        this.bundle = bundle;
    }
    @Override
    public void execute() {
        try {
            LoginActivity_.init(this.activity, this.bundle);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
