package com.briletra.account.activity;

import android.util.Log;

import org.json.JSONObject;

class LoginQqUserInfoListener implements com.tencent.tauth.b_2 {
    final LoginActivity activity;

    LoginQqUserInfoListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a() {
        // Both failure paths show the same message, which differs from the login step's, so the
        // failing step can be told apart.
        this.activity.onLoginError("获取QQ用户信息失败~");
    }

    @Override
    public void a(com.tencent.tauth.d_2 uiError) {
        this.activity.onLoginError("获取QQ用户信息失败~");
    }

    @Override
    public void a(Object obj) {
        // The result must be a JSONObject, or the cast throws.
        JSONObject jsonObject = (JSONObject) obj;
        Log.e(((LoginActivity) this.activity).logTag, " get qq userinfo succ ret = " + jsonObject.toString());
        this.activity.handleQqUserInfo(jsonObject);
    }
}
