package com.briletra.account.activity;

import android.view.View;

/**
 * The close icon's listener; onClick(View) closes the login screen without a result for its id.
 */
class LoginCancelClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginCancelClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
