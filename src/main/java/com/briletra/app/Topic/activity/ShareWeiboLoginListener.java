/*
 * Reacts to Weibo authorization: a valid token leads straight to shareToWeibo, an invalid one to a
 * toast, and a cancel or an error is only logged.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class ShareWeiboLoginListener implements WeiboAuthListener {
    final ShareActivity activity;

    ShareWeiboLoginListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        Log.d(activity.tag, "weibo login complete");
        // The raw access token string is kept in pendingImagePath before it is parsed.
        activity.pendingImagePath = values.getString("access_token");
        activity.weiboSsoHandler = Oauth2AccessToken.parseAccessToken(values);
        // The parsed token is stored in weiboSsoHandler either way, and only a valid session goes
        // on to share.
        if (activity.weiboSsoHandler.isSessionValid()) {
            activity.shareToWeibo();
        } else {
            String code = values.getString("code");
            String message = "失败";
            // When the bundle holds a code, it is added to the toast on its own line.
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            Toast.makeText(activity, message,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancel() {
        Log.d(activity.tag, " weibo login canceled");
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Log.d(activity.tag, "weibo exception msg = " + e.getMessage());
    }
}
