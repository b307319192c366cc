package com.briletra.account.activity;

import android.view.View;

/**
 * The Weibo button's listener; onClick(View) starts the Weibo login for its id.
 */
class WeiboLoginClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    WeiboLoginClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
