/*
 * Confirm button of the clear-cache dialog: each tap closes the given dialog, then calls
 * clearCache on the MySettingActivity that opened it.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.android.ui.niftyDialog.NiftyDialogBuilder;

class SettingClearCacheConfirmListener implements View.OnClickListener {
    final MySettingActivity activity;
    /**
     * The dialog holding this button; onClick dismisses it on every tap, without any check.
     */
    final NiftyDialogBuilder dialog;

    SettingClearCacheConfirmListener(MySettingActivity activity, NiftyDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before clearCache runs on the activity.
        dialog.dismiss();
        activity.clearCache();
    }
}
