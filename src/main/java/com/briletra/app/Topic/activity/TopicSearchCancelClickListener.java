/*
 * Click listener that calls the search activity's cancel method on each tap; the tapped view is
 * not inspected.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicSearchCancelClickListener implements View.OnClickListener {
    final TopicSearchActivity_ activity;

    TopicSearchCancelClickListener(TopicSearchActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancel();
    }
}
