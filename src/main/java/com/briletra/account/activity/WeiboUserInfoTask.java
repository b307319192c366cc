package com.briletra.account.activity;

import android.os.Bundle;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs LoginActivity's Weibo user-info request, which blocks on the network, on the background
 * executor with the bundle the Weibo login answered.
 */
class WeiboUserInfoTask extends BackgroundExecutor.Task {
    final LoginActivity_ activity;
    final Bundle bundle;

    WeiboUserInfoTask(LoginActivity_ activity, String id, int delay, String serial, Bundle bundle) {
        super(id, delay, serial);
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void execute() {
        // A failure is handed to the thread's uncaught handler rather than lost on the executor.
        try {
            LoginActivity_.callSuperFetchWeiboUserInfo(activity, bundle);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
