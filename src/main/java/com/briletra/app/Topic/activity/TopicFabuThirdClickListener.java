package com.briletra.app.Topic.activity;

import android.view.View;

/**
 * Click handler that only calls publish on the activity.
 */
class TopicFabuThirdClickListener implements View.OnClickListener {
    final TopicFabuActivity_ activity;

    TopicFabuThirdClickListener(TopicFabuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.publish();
    }
}
