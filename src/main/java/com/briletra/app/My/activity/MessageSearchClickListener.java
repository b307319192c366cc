/*
 * Sends every click on its view to the message activity's handleClick, passing the clicked view so
 * it can branch on it.
 */
package com.briletra.app.My.activity;

import android.view.View;

class MessageSearchClickListener implements View.OnClickListener {
    final MyMessageActivity_ activity;

    MessageSearchClickListener(MyMessageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
