/*
 * Binds a CommentDetailActivity to the reply adapter's action-listener interface. The class
 * declares no methods of its own.
 */
package com.briletra.app.Topic.activity;

import com.briletra.a.Topic.adapter.ReplyAdapter;

class CommentDetailListener implements ReplyAdapter.ReplyActionListener {
    final CommentDetailActivity activity;

    CommentDetailListener(CommentDetailActivity activity) {
        this.activity = activity;
    }
}
