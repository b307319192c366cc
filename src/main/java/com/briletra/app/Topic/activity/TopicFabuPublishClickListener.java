package com.briletra.app.Topic.activity;

import android.view.View;

/**
 * Click listener that calls the activity's publish method on each tap, and which view was tapped
 * is ignored.
 */
class TopicFabuPublishClickListener implements View.OnClickListener {
    final TopicFabuActivity_ activity;

    TopicFabuPublishClickListener(TopicFabuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.publish();
    }
}
