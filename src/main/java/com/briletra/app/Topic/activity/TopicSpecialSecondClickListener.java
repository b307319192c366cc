package com.briletra.app.Topic.activity;

import android.view.View;

/**
 * Same forwarding as TopicSpecialFirstClickListener, passing the clicked view.
 */
class TopicSpecialSecondClickListener implements View.OnClickListener {
    final TopicSpecialActivity_ activity;

    TopicSpecialSecondClickListener(TopicSpecialActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
