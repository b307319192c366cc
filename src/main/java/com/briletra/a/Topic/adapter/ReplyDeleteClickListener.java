/*
 * Handles a tap on the delete label that only owners see. It shows the default confirmation dialog
 * with the dialog_message string and a ReplyDeleteDialogHandler, so the reply is deleted only
 * after the user confirms.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.Reply;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.jewelryfans.R;

class ReplyDeleteClickListener implements View.OnClickListener {

    final Reply reply;
    final ReplyAdapter adapter;

    ReplyDeleteClickListener(ReplyAdapter adapter, Reply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        Buy5Dialog.showDefaultDialog(adapter.activity, adapter.activity.getResources().getString(R.string.dialog_message),
                new ReplyDeleteDialogHandler(this)
        );
    }
}
