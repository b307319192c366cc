/*
 * Positive button of the share screen's confirmation dialog: it returns the topic id as an OK
 * result and closes the activity.
 */
package com.briletra.app.Topic.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

class ShareDialogPositiveListener implements DialogInterface.OnClickListener {
    final ShareMenuClickListener parent;

    ShareDialogPositiveListener(ShareMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // With a null or empty topic id the click sets no result and the activity stays open.
        if (!TextUtils.isEmpty(parent.activity.topicId)) {
            Intent i = new Intent();
            i.putExtra("topic_id", parent.activity.topicId);
            parent.activity.setResult(Activity.RESULT_OK, i);
            parent.activity.finish();
        }

    }
}
