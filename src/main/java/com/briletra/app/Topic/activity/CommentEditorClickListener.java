/*
 * Click handler that sends taps to openCommentEditor() on the CommentDetailActivity_ it holds. The
 * tapped view plays no part.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class CommentEditorClickListener implements View.OnClickListener {

    final CommentDetailActivity_ activity;

    CommentEditorClickListener(CommentDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openCommentEditor();
    }

}
