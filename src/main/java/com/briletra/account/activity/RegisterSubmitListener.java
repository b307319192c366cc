/*
 * Closes the register screen once the submit request succeeds. It shows a message, dismisses the
 * progress dialog if there is one, sets focusPending and returns RESULT_OK to the caller.
 */
package com.briletra.account.activity;

import android.app.Activity;

import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class RegisterSubmitListener implements PostResponseListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }
    public void handleResult(Buy5Result buyfiveResponse) {
        activity.showMessage("注册成功");
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        AccountUtil.focusPending = true;
        // setResult has to come before finish for the result to reach the activity that started
        // this screen.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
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
