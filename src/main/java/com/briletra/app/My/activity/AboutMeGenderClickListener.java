package com.briletra.app.My.activity;

import android.view.View;

/**
 * Forwards a tap on the gender row to the activity's shared handleClick(view) method.
 */
class AboutMeGenderClickListener implements View.OnClickListener {
    final AboutMeActivity_ activity;

    AboutMeGenderClickListener(AboutMeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
