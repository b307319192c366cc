package com.briletra.app.Topic.activity;

import android.view.View;

/**
 * Forwards the clicked view to handleClick, the same as the primary listener.
 */
class TopicDetailSecondaryClickListener implements View.OnClickListener {
    final TopicDetailActivity_ activity;

    TopicDetailSecondaryClickListener(TopicDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick(v);
    }
}
