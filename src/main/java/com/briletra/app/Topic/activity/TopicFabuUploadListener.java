package com.briletra.app.Topic.activity;

/**
 * The upload progress callback under the name TopicFabuActivity gives it; it is
 * TopicFabuProgressListener, which shows no progress.
 */
class TopicFabuUploadListener extends TopicFabuProgressListener {

    TopicFabuUploadListener(TopicFabuActivity activity) {
        super(activity);
    }
}
