package com.briletra.app.Topic.activity;

/**
 * Defers runUiTask on the fragment until run is called.
 */
class TopicHomeFragmentRunnable implements Runnable {
    final TopicHomeFragment_ fragment;

    TopicHomeFragmentRunnable(TopicHomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.runUiTask();
    }
}
