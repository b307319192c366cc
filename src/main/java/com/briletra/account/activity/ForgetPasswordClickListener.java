package com.briletra.account.activity;

import android.view.View;

/**
 * The "forgot password" link's listener; onClick(View) opens the reset-password screen for its id.
 */
class ForgetPasswordClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    ForgetPasswordClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
