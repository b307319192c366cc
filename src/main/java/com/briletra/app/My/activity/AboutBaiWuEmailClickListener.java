package com.briletra.app.My.activity;

import android.view.View;

/**
 * Forwards a tap on the feedback email to the activity's handleClick, which sends the mail.
 */
class AboutBaiWuEmailClickListener implements View.OnClickListener {

    final AboutBaiWuActivity_ activity;

    AboutBaiWuEmailClickListener(AboutBaiWuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
