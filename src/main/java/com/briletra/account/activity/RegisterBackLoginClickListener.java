package com.briletra.account.activity;

import android.view.View;

/**
 * The "back to login" link's listener; onClick(View) closes the register screen for its id.
 */
class RegisterBackLoginClickListener implements View.OnClickListener {
    final RegisterActivity_ activity;

    RegisterBackLoginClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
