/*
 * Runs when the delete confirmation dialog is submitted. It asks the adapter's activity to delete
 * the long-pressed try record, by its try id and list position.
 */
package com.briletra.a.My.adapter;

import com.briletra.a.common.Buy5Dialog;

class DeleteDialogHandler implements Buy5Dialog.Buy5DialogHandler {
    final GoodLongClickListener listener;
    DeleteDialogHandler(GoodLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubmit() {
        listener.adapter.activity.deleteTryGood(listener.good.getUser_try_good_id(), listener.position);
    }
}
