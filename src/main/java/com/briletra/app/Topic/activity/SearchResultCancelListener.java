/*
 * Click listener that calls cancel() on the search result activity, ignoring which view was
 * clicked.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class SearchResultCancelListener implements View.OnClickListener {

    final SearchResultActivity_ activity;

    SearchResultCancelListener(SearchResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //搜索取消监听
        activity.cancel();
    }
}
