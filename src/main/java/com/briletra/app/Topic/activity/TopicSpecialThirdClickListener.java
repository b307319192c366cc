package com.briletra.app.Topic.activity;

import android.view.View;

/**
 * Same forwarding as TopicSpecialFirstClickListener, passing the clicked view.
 */
class TopicSpecialThirdClickListener implements View.OnClickListener {
    final TopicSpecialActivity_ activity;

    TopicSpecialThirdClickListener(TopicSpecialActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
