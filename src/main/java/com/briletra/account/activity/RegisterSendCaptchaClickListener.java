package com.briletra.account.activity;

import android.view.View;

/**
 * The "send captcha" button's listener; onClick(View) checks the phone and requests a captcha for its id.
 */
class RegisterSendCaptchaClickListener implements View.OnClickListener {
    final RegisterActivity_ activity;

    RegisterSendCaptchaClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
