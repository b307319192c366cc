/*
 * Callback for a profile setting update that returns the result value to the activity, together
 * with the setting key captured when the callback was created.
 */
package com.briletra.app.My.activity;

import com.briletra.a.My.region.ProfileUpdater;

class SettingUpdateListener implements ProfileUpdater.UpdateCallback {
    final MySettingActivity activity;
    final String key;

    SettingUpdateListener(MySettingActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onUpdate(int value) {
        activity.onSaveResult(key, value);
    }
}
