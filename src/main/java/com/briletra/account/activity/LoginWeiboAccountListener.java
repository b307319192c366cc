/*
 * Handles the account result of a Weibo login the same way as the QQ listener. The difference is
 * that it stores 3 in pendingRequest before setting focusPending and reporting success.
 */
package com.briletra.account.activity;

import com.briletra.account.util.AccountUtil;
import com.briletra.a.result.AccountResult;

class LoginWeiboAccountListener implements AccountUtil.AccountCallback {
    final LoginActivity activity;

    LoginWeiboAccountListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handlerAccount(AccountResult accountLoginResult) {
        this.activity.pendingRequest =  3;
        // Any flogin value other than 1 clears focusPending.
        AccountUtil.focusPending =  accountLoginResult.getFlogin() == 1 ?  true :  false;
        activity.onLoginSuccess();
    }
}
