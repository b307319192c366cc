/*
 * Posted by RegisterActivity_.updateCaptchaButton; on the main thread it applies the stored
 * canResend value through the superclass method.
 */
package com.briletra.account.activity;

class RegisterUpdateCaptchaRunnable implements Runnable {

    final RegisterActivity_ activity;

    final boolean canResend;

    RegisterUpdateCaptchaRunnable(RegisterActivity_ activity, boolean canResend) {
        this.activity = activity;
        this.canResend = canResend;
    }

    @Override
    public void run() {
        RegisterActivity_.callSuperUpdateCaptchaButton(activity, canResend);
    }
}
