/*
 * Completes a signature save. If the stored sign is not empty and equals the current input, the
 * save is reported as code 1. Otherwise the update code is passed through.
 */
package com.briletra.app.My.activity;

import android.text.TextUtils;

import com.briletra.a.My.region.ProfileUpdater;

class SignUpdateListener implements ProfileUpdater.UpdateCallback {
    final UpdateSignActivity activity;

    SignUpdateListener(UpdateSignActivity updatesignactivity) {
        super();
        this.activity = updatesignactivity;
    }

    @Override
    public void onUpdate(int i) {
        // For example, if sign is "abc" and the input is "abc", onSaveResult gets 1 whatever i is.
        if (!TextUtils.isEmpty(activity.sign) && activity.sign.equals(activity.signInput.getText().toString())) {
            activity.onSaveResult(1);
            return;
        } else {
            activity.onSaveResult(i);
            return;
        }
    }
}
