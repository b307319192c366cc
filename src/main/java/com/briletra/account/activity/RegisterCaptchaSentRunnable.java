package com.briletra.account.activity;

class RegisterCaptchaSentRunnable implements Runnable {
    final RegisterActivity_ activity;
    final boolean isSuccess;

    /**
     * Captures the isSuccess flag at construction so onCaptchaSent can run later.
     */
    RegisterCaptchaSentRunnable(RegisterActivity_ activity, boolean isSuccess) {
        this.activity = activity;
        this.isSuccess = isSuccess;
    }
    @Override
    public void run() {
        RegisterActivity_.updateCaptchaButton(this.activity, this.isSuccess);
    }
}
