package com.briletra.account.activity;

class ResetPasswordUpdateCaptchaRunnable implements Runnable {
    final ResetPasswordActivity_ activity;
    final boolean canResend;

    /**
     * Captures the canResend flag at construction so the button update can run later.
     */
    ResetPasswordUpdateCaptchaRunnable(ResetPasswordActivity_ activity, boolean canResend) {
        this.activity = activity;
        this.canResend = canResend;
    }
    @Override
    public void run() {
        ResetPasswordActivity_.updateCaptchaButton(this.activity, this.canResend);
    }
}
