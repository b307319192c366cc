/*
 * Response listener for deleting a topic. Status 0 removes the first topic in the array from the
 * activity's list and refreshes the adapter, any other status shows a failure toast, and request
 * failures go to Util.firstLogin.
 */
package com.briletra.app.Topic.activity;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.TopicResult;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;

class TopicSpecialDeleteCallback implements PostResponseListener {

    final Topic[] topics;
    final TopicSpecialActivity activity;

    TopicSpecialDeleteCallback(TopicSpecialActivity activity, Topic[] topics) {
        this.activity = activity;
        this.topics = topics;
    }

    @Override
    public void onFailure(String message) {
        Util.firstLogin(activity, message);
    }

    @Override
    public void onSuccess(Object o) {
        handleDelete((TopicResult) o);
    }

    public void handleDelete(TopicResult result) {
        if (result.getStatus() == 0) {
            // The array may be empty: then nothing is removed, but the success toast still shows.
            if (topics.length > 0) {
                activity.topics.remove(topics[0]);
                activity.topicAdapter.notifyDataSetChanged();
            }
            ToastUtils.show(activity, "删除成功");
        } else {
            ToastUtils.show(activity, "删除失败");
        }
    }
}
