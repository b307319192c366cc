/*
 * Records how the Easemob IM login ended in LoginActivity's resultIntent, so the caller can read
 * the outcome. On success it also saves the IM user and marks chatting.
 */
package com.briletra.account.activity;

import android.util.Log;

import com.easemob.EMCallBack;
import com.briletra.a.Topic.entity.Im;
import com.briletra.a.chat.hxutil.Buy5HXHelper;

class LoginImListener implements EMCallBack {
    final LoginActivity activity;
    final Im im;

    LoginImListener(LoginActivity activity, Im im) {
        this.activity = activity;
        this.im = im;
    }
    @Override
    public void onError(int code, String message) {
        // Key value 1 marks failure, and the message from the IM SDK goes into the status extra.
        activity.resultIntent.putExtra("im_login_key", 1);
        activity.resultIntent.putExtra("im_fail_status_key", message);
        Log.d("huanxin", "login huxin err message = " + message);
    }

    @Override
    public void onProgress(int progress, String message) {
        Log.d("huanxin", "login huxin progress");
    }

    @Override
    public void onSuccess() {
        activity.resultIntent.putExtra("im_login_key", 0);
        activity.resultIntent.putExtra("im_fail_status_key", "登录成功");
        // The Im captured at construction is saved before markChatting is called.
        Buy5HXHelper.getInstance().saveHXUserInfo(activity, im);
        activity.markChatting();
    }
}
