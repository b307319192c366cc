/*
 * Click listener that forwards every click, with its view, to the detail activity's handleClick,
 * which decides what to do.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicDetailClickListener implements View.OnClickListener {
    final TopicDetailActivity_ activity;

    TopicDetailClickListener(TopicDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
