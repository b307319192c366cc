package com.briletra.app.Topic.activity;

import android.view.View;

/**
 * Click handler that only calls openSearch on the fragment.
 */
class TopicHomeFragmentClickListener implements View.OnClickListener {
    final TopicHomeFragment_ fragment;

    TopicHomeFragmentClickListener(TopicHomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openSearch();
    }
}
