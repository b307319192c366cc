package com.briletra.app.Topic.activity;

/**
 * Defers the fragment's superclass initView until run is called.
 */
class TopicHomeFragmentRunnable implements Runnable {
    final TopicHomeFragment_ fragment;

    TopicHomeFragmentRunnable(TopicHomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TopicHomeFragment_.superInitView(fragment);
    }
}
