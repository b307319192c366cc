/*
 * Handles the answer to the phone check in the reset flow. A status of 0 reports the number as
 * unregistered. Any other status, or a failure whose message equals the text for status 1103,
 * starts the countdown and requests a reset code.
 */
package com.briletra.account.activity;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.ST;

class ResetPasswordPhoneCheckListener implements PostResponseListener {

    final ResetPasswordActivity activity;

    ResetPasswordPhoneCheckListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleResult(Buy5Result result) {
        if (result.getStatus() == 0) {
            activity.showMessage("手机号没有注册");
        } else {
            // The countdown starts before the code request is sent, so it runs whatever that
            // request returns.
            activity.startCountdown();
            activity.sendFindPassCode();
        }
    }

    @Override
    public void onFailure(String msg) {
        // 1103 means the mobile number is already registered
        if (msg.equals(ST.getSatusMessage(1103))) {
            activity.startCountdown();
            activity.sendFindPassCode();
        } else {
            activity.showMessage(msg);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Casts without checking; the activity posts this listener's request with
        // Buy5Result.class.
        handleResult((Buy5Result) o);
    }
}
