/*
 * Click handler that sends taps to upload() on the BlueprintActivity_ passed at construction.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class UploadClickListener implements View.OnClickListener {

    final BlueprintActivity_ activity;

    UploadClickListener(BlueprintActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.upload();
    }

}
