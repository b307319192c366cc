/*
 * Click listener that switches the search result screen to its user tab through showUserTab().
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class SearchResultSearchListener implements View.OnClickListener {

    final SearchResultActivity_ activity;

    SearchResultSearchListener(SearchResultActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showUserTab();
    }

}
