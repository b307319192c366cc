/*
 * Click listener that calls delete() on the image browser activity, ignoring which view was
 * clicked.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class ImageScanDeleteListener implements View.OnClickListener {

    final ImageScanActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.delete();
    }

    ImageScanDeleteListener(ImageScanActivity_ activity) {
        this.activity = activity;
    }
}
