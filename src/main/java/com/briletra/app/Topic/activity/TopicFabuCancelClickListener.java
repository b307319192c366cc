/*
 * Click listener that only calls cancel on the publish activity when its view is tapped, and
 * passes nothing about the view.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicFabuCancelClickListener implements View.OnClickListener {
    final TopicFabuActivity_ activity;

    TopicFabuCancelClickListener(TopicFabuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancel();
    }
}
