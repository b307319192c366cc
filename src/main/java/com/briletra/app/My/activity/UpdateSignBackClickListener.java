/*
 * Forwards every click on its view, with the clicked view, to onClick of the UpdateSignActivity_
 * it was built with.
 */
package com.briletra.app.My.activity;

import android.view.View;

class UpdateSignBackClickListener implements View.OnClickListener {
    final UpdateSignActivity_ activity;

    UpdateSignBackClickListener(UpdateSignActivity_ updatesignactivity_) {
        super();
        this.activity = updatesignactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
