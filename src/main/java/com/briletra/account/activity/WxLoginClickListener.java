package com.briletra.account.activity;

import android.view.View;

/**
 * The WeChat button's listener; onClick(View) sends the WeChat login request for its id.
 */
class WxLoginClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    WxLoginClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
