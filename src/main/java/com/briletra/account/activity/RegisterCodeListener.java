/*
 * Turns the captcha-send response into one boolean for RegisterActivity.onCaptchaSent. The value
 * is true only for status 0, and false for any other status or a failed request.
 */
package com.briletra.account.activity;

import com.android.util.ToastUtils;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class RegisterCodeListener implements PostResponseListener {
    final RegisterActivity activity;

    RegisterCodeListener(RegisterActivity activity) {
        this.activity = activity;
    }
    public void handleResult(Buy5Result buyfiveResponse) {
        activity.onCaptchaSent(buyfiveResponse.getStatus() == 0);
    }

    @Override
    public void onFailure(String errorMessage) {
        // On failure the error text is toasted first, and then the false flag is reported.
        ToastUtils.show(this.activity, errorMessage);
        activity.onCaptchaSent(false);
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((Buy5Result) result);
    }
}
