/*
 * Click listener that calls the search activity's back method on each tap of its view, and the
 * view itself is ignored.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicSearchBackClickListener implements View.OnClickListener {
    final TopicSearchActivity_ activity;

    TopicSearchBackClickListener(TopicSearchActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
