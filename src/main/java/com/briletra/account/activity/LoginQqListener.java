/*
 * Handles the QQ authorization step. Cancel and error both report the same login-error text, while
 * completion moves on to fetching the QQ user info.
 */
package com.briletra.account.activity;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class LoginQqListener implements IUiListener {
    final LoginActivity activity;

    LoginQqListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel() {
        this.activity.onLoginError("登录QQ失败~");
    }

    @Override
    public void onError(UiError uiError) {
        this.activity.onLoginError("登录QQ失败~");
    }

    @Override
    public void onComplete(Object obj) {
        JSONObject ret = (JSONObject) obj;
        // The response carries the access token, so it is not written to the log.
        Log.d(this.activity.logTag, " qqlogin success");
        // Fetching the user info starts only after authorization completes, and the call takes no
        // data from this response.
        this.activity.fetchQqUserInfo();
    }
}
