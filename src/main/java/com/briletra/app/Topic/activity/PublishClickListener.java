/*
 * Click handler that sends taps to publish() on the BlueprintActivity_ it was built with.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class PublishClickListener implements View.OnClickListener {

    final BlueprintActivity_ activity;

    PublishClickListener(BlueprintActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.publish();
    }

}
