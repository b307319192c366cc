/*
 * Response listener that hands loaded topics to the search activity's showTags.
 */
package com.briletra.app.Topic.activity;

import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.TopicsResult;

class TopicSearchResultCallback implements PostResponseListener {
    final TopicSearchActivity activity;

    TopicSearchResultCallback(TopicSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, with no message shown and no state changed.
     */
    @Override
    public void onFailure(String s) {
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the reply was parsed as TopicsResult; any other type throws
        // ClassCastException.
        onTopicsLoaded((TopicsResult) o);
    }

    public void onTopicsLoaded(TopicsResult result) {
        activity.showTags(result);
    }
}
