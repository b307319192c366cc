/*
 * Calls closePage on the try-on activity when its view is clicked, whatever view that is.
 */
package com.briletra.app.My.activity;

import android.view.View;

class RingTryRetryClickListener implements View.OnClickListener {
    final MyRingTryActivity_ activity;

    RingTryRetryClickListener(MyRingTryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closePage();
    }
}
