package com.briletra.account.activity;

import android.view.View;

/**
 * The submit button's listener; onClick(View) checks the new password and submits the reset for its id.
 */
class ResetPasswordSubmitClickListener implements View.OnClickListener {
    final ResetPasswordActivity_ activity;

    ResetPasswordSubmitClickListener(ResetPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
