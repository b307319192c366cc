/*
 * Click listener that calls the publish activity's openImagePicker on each tap, and the tapped
 * view itself is ignored.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicFabuCoverClickListener implements View.OnClickListener {
    final TopicFabuActivity_ activity;

    TopicFabuCoverClickListener(TopicFabuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openImagePicker();
    }
}
