/*
 * Runnable that holds a flag and a message captured at construction and, when run, hands both
 * unchanged to the activity's showPublishResult.
 */
package com.briletra.app.Topic.activity;

class TopicFabuBooleanRunnable implements Runnable {
    final TopicFabuActivity_ activity;
    /**
     * A boxed Boolean, so it may be null as well as true or false.
     */
    final Boolean flag;
    final String message;

    TopicFabuBooleanRunnable(TopicFabuActivity_ activity, Boolean flag, String message) {
        this.activity = activity;
        this.flag = flag;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showPublishResult(flag, message);
    }
}
