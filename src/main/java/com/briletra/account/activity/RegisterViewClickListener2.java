/*
 * Forwards every click on its view, as is, to RegisterActivity_.onClick, which decides what that
 * view does.
 */
package com.briletra.account.activity;

import android.view.View;

class RegisterViewClickListener2 implements View.OnClickListener {
    final RegisterActivity_ activity;

    RegisterViewClickListener2(RegisterActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
