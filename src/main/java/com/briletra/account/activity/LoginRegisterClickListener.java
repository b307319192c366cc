package com.briletra.account.activity;

import android.view.View;

/**
 * The "register" link's listener; onClick(View) opens the register screen for its id.
 */
class LoginRegisterClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginRegisterClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
