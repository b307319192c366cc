/*
 * Runnable that calls the activity's showErrorToast with the message fixed at construction
 * whenever the runnable is run.
 */
package com.briletra.app.My.activity;

class BindPhoneMessageRunnable implements Runnable {


    final MyBindPhoneActivity_ activity;

    final String message;

    BindPhoneMessageRunnable(MyBindPhoneActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showErrorToast(message);
    }
}
