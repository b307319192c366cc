/*
 * Makes the captcha request depend on a phone-number check. Status 0 goes on to sendRegisterCode,
 * and any other status shows a fixed message that the number is already registered.
 */
package com.briletra.account.activity;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class RegisterPhoneCheckListener implements PostResponseListener {
    final RegisterActivity activity;

    RegisterPhoneCheckListener(RegisterActivity activity) {
        this.activity = activity;
    }
    public void handleResult(Buy5Result buyfiveResponse) {
        if (buyfiveResponse.getStatus() != 0) {
            // Routing through onFailure means server errors and this rejection share one display
            // path, showMessage.
            onFailure("手机号已注册，请直接登录");
        } else {
            this.activity.sendRegisterCode();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.showMessage(errorMessage);
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((Buy5Result) result);
    }
}
