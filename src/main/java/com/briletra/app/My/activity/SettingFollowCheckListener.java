/*
 * Keeps the only-follow-notice switch in step with the activity. The new state is stored in
 * onlyFollowNotice and sent through updateSetting as the text true or false.
 */
package com.briletra.app.My.activity;

import android.widget.CompoundButton;

class SettingFollowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MySettingActivity activity;

    SettingFollowCheckListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onlyFollowNotice = isChecked;
        activity.updateSetting("only_follow_notice", isChecked + "");
    }
}
