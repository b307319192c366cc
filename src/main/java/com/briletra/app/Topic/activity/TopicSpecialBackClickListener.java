/*
 * Click listener that passes the tapped view to the category activity's handleClick, which picks
 * the action from that view.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicSpecialBackClickListener implements View.OnClickListener {
    final TopicSpecialActivity_ activity;

    TopicSpecialBackClickListener(TopicSpecialActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
