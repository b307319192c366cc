package com.briletra.account.activity;

import android.view.View;

/**
 * The register button's listener; onClick(View) checks the inputs and submits the registration for its id.
 */
class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity_ activity;

    RegisterSubmitClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
