/*
 * Holds one AboutBaiWuActivity_ and passes each tapped view to its handleClick unchanged, so that
 * method decides what the tap does.
 */
package com.briletra.app.My.activity;

import android.view.View;

/**
 * Forwards a tap to the activity's handleClick.
 */
class AboutBaiWuBackClickListener implements View.OnClickListener {


    final AboutBaiWuActivity_ activity;

    AboutBaiWuBackClickListener(AboutBaiWuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.handleClick(paramView);
    }
}
