package com.briletra.app.My.activity;

import android.view.View;

/**
 * Forwards a tap on the back button to the activity's shared handleClick(view) method.
 */
class AboutMeBackClickListener implements View.OnClickListener {
    final AboutMeActivity_ activity;

    AboutMeBackClickListener(AboutMeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
