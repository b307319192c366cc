/*
 * Completes a password reset using the phone and password captured when the listener was built. On
 * status 0 it saves them, returns RESULT_OK, shows a toast and closes the screen.
 */
package com.briletra.account.activity;

import android.app.Activity;

import com.android.util.ToastUtils;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;

class ResetPasswordSubmitListener implements PostResponseListener {
    final ResetPasswordActivity activity;
    final String phone;
    final String password;

    ResetPasswordSubmitListener(ResetPasswordActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }
    public void handleResult(Buy5Result buyfiveResponse) {
        // Only status 0 runs the steps below.
        if (buyfiveResponse.getStatus() == 0) {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            // The pair saved here is the one captured at construction, not one read back from the
            // form.
            AccountUtil.saveRegisterInfo(activity, this.phone, this.password);
            // setResult comes before finish so that the caller receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            ToastUtils.show(activity, "修改成功！");
            activity.finish();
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
