/*
 * Relays each click on the attached view to onClick of the UpdateSignActivity_ passed to its
 * constructor.
 */
package com.briletra.app.My.activity;

import android.view.View;

class UpdateSignClickListener2 implements View.OnClickListener {
    final UpdateSignActivity_ activity;

    UpdateSignClickListener2(UpdateSignActivity_ updatesignactivity_) {
        super();
        this.activity = updatesignactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
