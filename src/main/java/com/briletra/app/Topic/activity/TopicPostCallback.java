/*
 * Handles the server reply to a topic post made by BlueprintPostListener, and reaches the activity
 * through that listener.
 */
package com.briletra.app.Topic.activity;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.TopicEvent;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.ST;

import de.greenrobot.event.EventBus;

class TopicPostCallback implements PostResponseListener {

    final BlueprintPostListener parent;

    TopicPostCallback(BlueprintPostListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(parent.activity, message);
    }

    @Override
    public void onSuccess(Object o) {
        handlePostResult((Buy5Result) o);
    }

    /**
     * Status 0 counts as success: it shows a toast, posts a TopicEvent on the default EventBus and
     * finishes the activity. Any other status goes through onFailure with the message from
     * ST.getSatusMessage.
     */
    public void handlePostResult(Buy5Result result) {
        if (result.getStatus() == 0) {
            ToastUtils.show(parent.activity, "发帖成功");
            EventBus.getDefault().post(new TopicEvent(0, "发帖成功"));
            parent.activity.finish();
        } else {
            onFailure(ST.getSatusMessage(result.getStatus()));
        }
    }
}
