/*
 * Runnable that hands its stored flag to the activity's updateCaptchaButton when run; both values
 * are fixed at construction.
 */
package com.briletra.app.My.activity;

class BindPhoneEnabledRunnable implements Runnable {


    final MyBindPhoneActivity_ activity;

    final boolean flag;

    BindPhoneEnabledRunnable(MyBindPhoneActivity_ activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        activity.updateCaptchaButton(flag);
    }
}
