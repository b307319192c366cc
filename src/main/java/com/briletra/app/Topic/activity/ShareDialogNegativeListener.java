/*
 * Negative button of the share screen's confirmation dialog: it only cancels the dialog and leaves
 * the activity open.
 */
package com.briletra.app.Topic.activity;

import android.content.DialogInterface;

class ShareDialogNegativeListener implements DialogInterface.OnClickListener {
    final ShareMenuClickListener parent;

    ShareDialogNegativeListener(ShareMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
