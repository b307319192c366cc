/*
 * Runnable that passes the flag it was built with to the activity's onCaptchaSent once it is run.
 */
package com.briletra.app.My.activity;

class BindPhoneFlagRunnable implements Runnable {


    final MyBindPhoneActivity_ activity;

    final boolean flag;

    BindPhoneFlagRunnable(MyBindPhoneActivity_ activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        activity.onCaptchaSent(flag);
    }
}
