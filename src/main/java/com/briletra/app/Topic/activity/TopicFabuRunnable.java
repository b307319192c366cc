/*
 * Runnable that stores a message and, when run, passes it to the activity's onPublishResult, so
 * the call waits until the runnable is scheduled.
 */
package com.briletra.app.Topic.activity;

class TopicFabuRunnable implements Runnable {
    final String message;
    final TopicFabuActivity_ activity;

    TopicFabuRunnable(TopicFabuActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.onPublishResult(message);
    }
}
