/*
 * Passes topic search results to SearchResultActivity.handleResult and ignores failures.
 */
package com.briletra.app.Topic.activity;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.TopicsResult;

class SearchResultCallback implements PostResponseListener {
    final SearchResultActivity activity;

    SearchResultCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    public void handleResult(TopicsResult result) {
        activity.handleResult(result);
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onSuccess(Object obj) {
        // A result of any type other than TopicsResult throws ClassCastException here.
        handleResult((TopicsResult) obj);
    }
}
