/*
 * Runnable that, when run, calls the activity's dismissAndToast with the message captured at
 * construction and does nothing else.
 */
package com.briletra.app.My.activity;

class BindPhoneErrorRunnable implements Runnable {


    final MyBindPhoneActivity_ activity;

    final String message;

    BindPhoneErrorRunnable(MyBindPhoneActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.dismissAndToast(message);
    }
}
