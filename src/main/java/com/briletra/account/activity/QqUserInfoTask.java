package com.briletra.account.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs LoginActivity's QQ user-info fetch on the background executor, as
 * LoginActivity_.fetchQqUserInfoFromServer queues it.
 */
class QqUserInfoTask extends BackgroundExecutor.Task {
    final LoginActivity_ activity;

    QqUserInfoTask(LoginActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // A failure is handed to the thread's uncaught handler rather than lost on the executor.
        try {
            LoginActivity_.callSuperFetchQqUserInfo(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
