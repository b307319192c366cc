package com.briletra.account.activity;

import android.view.View;

/**
 * The back arrow's listener. The activity's onClick(View) tells the buttons apart by id, so the view is passed on as it is.
 */
class ResetPasswordBackClickListener implements View.OnClickListener {
    final ResetPasswordActivity_ activity;

    ResetPasswordBackClickListener(ResetPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
