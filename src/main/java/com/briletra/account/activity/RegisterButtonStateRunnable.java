package com.briletra.account.activity;

class RegisterButtonStateRunnable implements Runnable {
    final RegisterActivity_ activity;
    final boolean enabled;

    /**
     * Captures the enabled flag at construction so the button update can run later.
     */
    RegisterButtonStateRunnable(RegisterActivity_ activity, boolean z) {
        this.activity = activity;
        this.enabled = z;
    }
    @Override
    public void run() {
        RegisterActivity_.updateCaptchaButton(this.activity, this.enabled);
    }
}
