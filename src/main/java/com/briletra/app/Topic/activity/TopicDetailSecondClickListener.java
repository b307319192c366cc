/*
 * Second click listener with the same behavior: it passes the clicked view to the detail
 * activity's shared handleClick method.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicDetailSecondClickListener implements View.OnClickListener {
    final TopicDetailActivity_ activity;

    TopicDetailSecondClickListener(TopicDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
