/*
 * Handles the account lookup that comes before a mobile login. Depending on the returned status,
 * it either goes on to log in with the stored account and password, or closes the loading dialog
 * and shows a toast.
 */
package com.briletra.account.activity;

import com.android.util.ToastUtils;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.result.AccountResult;

class LoginAccountCallback implements AccountUtil.AccountCallback {

    final LoginActivity activity;

    final String account;

    final String password;

    LoginAccountCallback(LoginActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void handlerAccount(AccountResult result) {
        if (result.getStatus() == 0) {
            activity.loadingDialog.dismiss();
            ToastUtils.show(activity, "该手机号没有注册");
        } else if (result.getStatus() == 1103) {
            // Only this branch leaves the loading dialog open, because the login carries on from
            // here.
            activity.loginWithMobile(account, password);
        } else {
            activity.loadingDialog.dismiss();
            ToastUtils.show(activity, "登录失败");
        }
    }

}
