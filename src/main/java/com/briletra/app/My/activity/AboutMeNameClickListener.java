/*
 * Sends every click on its view to the about-me activity's handleClick, passing along the clicked
 * view so it can branch on it.
 */
package com.briletra.app.My.activity;

import android.view.View;

class AboutMeNameClickListener implements View.OnClickListener {
    final AboutMeActivity_ activity;

    AboutMeNameClickListener(AboutMeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
