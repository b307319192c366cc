/*
 * Forwards each tap on the view it is set on to the activity's handleClick, nothing more.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

/**
 * Same forwarding as TopicSpecialBackClickListener, passing the clicked view.
 */
class TopicSpecialTopBarClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor; every tap uses it.
     */
    final TopicSpecialActivity_ activity;

    TopicSpecialTopBarClickListener(TopicSpecialActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
