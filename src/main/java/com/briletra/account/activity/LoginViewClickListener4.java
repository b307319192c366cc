/*
 * Forwards each click on its view directly to LoginActivity_.handleClick, which chooses the action
 * for that view.
 */
package com.briletra.account.activity;

import android.view.View;

class LoginViewClickListener4 implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginViewClickListener4(LoginActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
