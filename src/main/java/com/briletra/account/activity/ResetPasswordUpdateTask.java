package com.briletra.account.activity;

class ResetPasswordUpdateTask implements Runnable {
    final ResetPasswordActivity_ activity;
    final boolean enabled;

    /**
     * Captures the enabled flag at construction so the button update can run later.
     */
    ResetPasswordUpdateTask(ResetPasswordActivity_ activity, boolean z) {
        this.activity = activity;
        this.enabled = z;
    }
    @Override
    public void run() {
        ResetPasswordActivity_.updateCaptchaButton(this.activity, this.enabled);
    }
}
