/*
 * Forwards every click on its view, as is, to ResetPasswordActivity_.onClick, which decides what
 * should happen for that view.
 */
package com.briletra.account.activity;

import android.view.View;

class ResetPasswordViewClickListener2 implements View.OnClickListener {
    final ResetPasswordActivity_ activity;

    ResetPasswordViewClickListener2(ResetPasswordActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
