/*
 * Keeps the allow-contact switch in step with the activity. The new state is stored in
 * allowContact and sent through updateSetting as the text true or false.
 */
package com.briletra.app.My.activity;

import android.widget.CompoundButton;

class SettingContactCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MySettingActivity activity;

    SettingContactCheckListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.allowContact = isChecked;
        activity.updateSetting("allow_contact", isChecked + "");
    }
}
