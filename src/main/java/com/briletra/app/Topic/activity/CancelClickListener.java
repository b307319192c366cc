/*
 * Click handler that sends taps to cancel() on the BlueprintActivity_ passed at construction. The
 * tapped view is not used.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final BlueprintActivity_ activity;

    CancelClickListener(BlueprintActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cancel();
    }

}
