/*
 * Click listener for the publish screen that only calls the activity's openBlueprint when its view
 * is tapped.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicFabuBlueprintClickListener implements View.OnClickListener {
    final TopicFabuActivity_ activity;

    TopicFabuBlueprintClickListener(TopicFabuActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openBlueprint();
    }
}
