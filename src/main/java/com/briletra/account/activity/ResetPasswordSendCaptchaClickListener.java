package com.briletra.account.activity;

import android.view.View;

/**
 * The "send captcha" button's listener; onClick(View) checks the phone and requests a reset captcha for its id.
 */
class ResetPasswordSendCaptchaClickListener implements View.OnClickListener {
    final ResetPasswordActivity_ activity;

    ResetPasswordSendCaptchaClickListener(ResetPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
