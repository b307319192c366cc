/*
 * Receives the account-login result and sends LoginActivity down one of three paths, chosen by
 * whether the result is null and by its status.
 */
package com.briletra.account.activity;

import com.android.util.ToastUtils;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.result.AccountResult;

class LoginAccountListener implements AccountUtil.AccountCallback {
    final LoginActivity activity;

    LoginAccountListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handlerAccount(AccountResult accountResult) {
        // A null result only closes the loading dialog, with no toast.
        if(null == accountResult) {
            if(activity.loadingDialog != null){
                activity.loadingDialog.dismiss();
            }
        }else if(accountResult.getStatus()== 0){
            // Status 0 is the only success value, and this branch does not dismiss the loading
            // dialog itself.
            activity.onLoginSuccess();
        } else {
            if(activity.loadingDialog != null){
                activity.loadingDialog.dismiss();
            }
            ToastUtils.show(activity, "登录失败 ");
        }
    }
}
