/*
 * Click listener that switches the search result screen to its topic tab through showTopicTab().
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener {

    final SearchResultActivity_ activity;

    SearchResultBackListener(SearchResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTopicTab();
    }
}
