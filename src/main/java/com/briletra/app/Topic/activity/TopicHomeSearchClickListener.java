/*
 * Click listener that calls the home fragment's openSearch on each tap; the view passed in is not
 * used.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class TopicHomeSearchClickListener implements View.OnClickListener {
    final TopicHomeFragment_ fragment;

    TopicHomeSearchClickListener(TopicHomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openSearch();
    }
}
