/*
 * Calls ShareActivity_.startShare when run, on the thread it is posted to.
 */
package com.briletra.app.Topic.activity;

class ShareStartRunnable implements Runnable {
    final ShareActivity_ activity;

    ShareStartRunnable(ShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startShare();
    }
}
