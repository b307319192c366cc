package com.briletra.account.activity;

import android.view.View;

/**
 * The QQ button's listener; onClick(View) starts the QQ login for its id.
 */
class QqLoginClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    QqLoginClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
