/*
 * Sends every click on its view to the about activity's handleClick, passing the clicked view so
 * the activity can tell which control fired.
 */
package com.briletra.app.My.activity;

import android.view.View;

class AboutBaiWuClickListener2 implements View.OnClickListener {
    final AboutBaiWuActivity_ activity;

    AboutBaiWuClickListener2(AboutBaiWuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
