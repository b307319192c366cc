/*
 * Reports the reset screen's captcha-send outcome to ResetPasswordActivity.onCaptchaSent. It
 * passes true, along with a verbose log line, for status 0, and false for any other status.
 */
package com.briletra.account.activity;

import android.util.Log;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class ResetPasswordCodeListener implements PostResponseListener {
    final ResetPasswordActivity activity;

    ResetPasswordCodeListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }
    public void handleResult(Buy5Result buyfiveResponse) {
        if (buyfiveResponse.getStatus() == 0) {
            Log.v("buy5log", "发送验证码");
            activity.onCaptchaSent(true);
        } else {
            activity.onCaptchaSent(false);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // Unlike the register flow, a failed request shows no error text here, and only the false
        // flag is reported.
        activity.onCaptchaSent(false);
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((Buy5Result) result);
    }
}
