/*
 * Handles the Weibo authorization step. Cancel and SDK exceptions are each logged and reported
 * with one shared error text, while completion forwards the auth bundle to fetchWeiboUserInfo.
 */
package com.briletra.account.activity;

import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class LoginWeiboListener implements WeiboAuthListener {
    final LoginActivity activity;

    LoginWeiboListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel() {
        Log.d(this.activity.logTag, " weibo login canceled");
        this.activity.onLoginError("呜，微博登录失败~");
    }

    @Override
    public void onComplete(Bundle bundle) {
        // The bundle carries the access token, so it is not written to the log.
        Log.d(this.activity.logTag, "weibo login complete");
        // The SDK bundle is passed on as it is, so the activity reads its contents.
        this.activity.fetchWeiboUserInfo(bundle);
    }

    @Override
    public void onWeiboException(WeiboException exception) {
        // Only the exception message is logged, not the stack trace.
        Log.d(this.activity.logTag, "weibo exception msg = " + exception.getMessage());
        this.activity.onLoginError("呜，微博登录失败~");
    }
}
