/*
 * Hands every click on its view unchanged to LoginActivity_.handleClick, which decides what that
 * view does.
 */
package com.briletra.account.activity;

import android.view.View;

class LoginViewClickListener5 implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginViewClickListener5(LoginActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
