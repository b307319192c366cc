/*
 * Runs the superclass showMessage for the given activity with the stored message;
 * RegisterActivity_.showMessage posts it to the main thread.
 */
package com.briletra.account.activity;

class RegisterShowMessageRunnable implements Runnable {

    final RegisterActivity_ activity;

    final String message;

    RegisterShowMessageRunnable(RegisterActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        RegisterActivity_.callSuperShowMessage(activity, message);
    }
}
