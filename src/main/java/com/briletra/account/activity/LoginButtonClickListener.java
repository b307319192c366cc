package com.briletra.account.activity;

import android.view.View;

/**
 * The login button's listener. The activity's onClick(View) tells the buttons apart by id, so the view is passed on as it is.
 */
class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginButtonClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
