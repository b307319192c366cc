/*
 * Click listener that calls the activity's openUserSearch on each tap, without looking at the view
 * it receives.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicFabuUserSearchClickListener implements View.OnClickListener {
    final TopicFabuActivity_ activity;

    TopicFabuUserSearchClickListener(TopicFabuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUserSearch();
    }
}
