package com.briletra.app.Topic.activity;

import android.view.View;

/**
 * Click handler that only calls openContentImagePicker on the activity.
 */
class TopicFabuContentImageClickListener implements View.OnClickListener {
    final TopicFabuActivity_ activity;

    TopicFabuContentImageClickListener(TopicFabuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openContentImagePicker();
    }
}
