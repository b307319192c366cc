/*
 * Progress callback for file uploads whose updateProgress ignores every value, so upload progress
 * never reaches the activity it holds.
 */
package com.briletra.app.Topic.activity;

import com.briletra.Topic.parser.FileUploader;

class TopicFabuProgressListener implements FileUploader.ProgressCallback {
    final TopicFabuActivity activity;

    TopicFabuProgressListener(TopicFabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateProgress(double progress) {
        // Upload progress is not shown.
    }
}
