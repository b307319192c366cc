package com.briletra.account.activity;

import android.view.View;

/**
 * The back arrow's listener. The activity's onClick(View) tells the buttons apart by id, so the view is passed on as it is.
 */
class RegisterBackClickListener implements View.OnClickListener {
    final RegisterActivity_ activity;

    RegisterBackClickListener(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
