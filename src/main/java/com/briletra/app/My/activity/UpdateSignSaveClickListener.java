package com.briletra.app.My.activity;

import android.view.View;

/**
 * Forwards a tap on the save button to the activity's onClick, which checks the length limit.
 */
class UpdateSignSaveClickListener implements View.OnClickListener {
    final UpdateSignActivity_ activity;

    UpdateSignSaveClickListener(UpdateSignActivity_ updatesignactivity_) {
        super();
        this.activity = updatesignactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
