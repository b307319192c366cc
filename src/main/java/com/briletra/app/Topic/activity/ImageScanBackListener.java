/*
 * Click listener that calls back() on the image browser activity, ignoring which view was clicked.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class ImageScanBackListener implements View.OnClickListener {

    final ImageScanActivity_ activity;

    @Override
    public void onClick(View v) {
        activity.back();
    }

    ImageScanBackListener(ImageScanActivity_ activity) {
        this.activity = activity;
    }
}
