/*
 * Closes the dialog it was created with when its button is clicked. It does not change any setting
 * or call into the settings activity.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.android.ui.niftyDialog.NiftyDialogBuilder;

class SettingDialogDismissListener implements View.OnClickListener {
    final MySettingActivity activity;
    final NiftyDialogBuilder dialog;

    SettingDialogDismissListener(MySettingActivity activity, NiftyDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
