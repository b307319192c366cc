/*
 * Handles the reply to deleting a topic. Success returns the topic id to the caller as an OK
 * result and closes the screen. A failure is acted on only when its message is the one ST gives
 * for status 1007.
 */
package com.briletra.app.Topic.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.util.ToastUtils;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.ST;
import com.briletra.a.result.TopicsResult;

class TopicDeleteCallback implements PostResponseListener {
    final TopicDetailActivity activity;

    TopicDeleteCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        handleDeleteResult((TopicsResult) obj);
    }

    /**
     * The result's content is not read, so any success ends the screen.
     */
    public void handleDeleteResult(TopicsResult topicsResult) {
        ToastUtils.show(activity, activity.getString(R.string.delete_topic_success));
        Intent i = new Intent();
        i.putExtra("topic_id", activity.topicId);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }


    @Override
    public void onFailure(String message) {
        // Other failure messages show no toast and leave the screen open.
        if (ST.getSatusMessage(1007).equals(message)) {
            ToastUtils.show(activity, "资源不存在或者已删除");
            activity.finish();
        }
    }

}
