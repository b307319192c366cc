/*
 * Touch listener that calls the detail activity's handleTouch on every motion event it receives.
 */
package com.briletra.app.Topic.activity;

import android.view.MotionEvent;
import android.view.View;

class TopicDetailTouchListener implements View.OnTouchListener {
    final TopicDetailActivity_ activity;

    TopicDetailTouchListener(TopicDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.handleTouch();
        // Returning true consumes each event, so the view's own onTouchEvent is not called for it.
        return true;
    }
}
