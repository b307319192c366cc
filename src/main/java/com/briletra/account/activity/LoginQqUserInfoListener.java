/*
 * Handles the QQ user-info request. Cancel and error report a fixed error text through
 * onLoginError, and a completed response is handed whole to handleQqUserInfo.
 */
package com.briletra.account.activity;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class LoginQqUserInfoListener implements IUiListener {
    final LoginActivity activity;

    LoginQqUserInfoListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel() {
        this.activity.onLoginError("获取QQ用户信息失败~");
    }

    @Override
    public void onError(UiError uiError) {
        this.activity.onLoginError("获取QQ用户信息失败~");
    }

    @Override
    public void onComplete(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        Log.e(this.activity.logTag, " get qq userinfo succ ret = " + jsonObject.toString());
        // The full JSON object is passed on unchanged, so the fields are read out in the activity.
        this.activity.handleQqUserInfo(jsonObject);
    }
}
