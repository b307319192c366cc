/*
 * Receives the result of TopicRequests.deleteTopic. A null result counts as failure and only shows
 * a toast. Any other result shows success and posts a TopicEvent with code 1 and the row position
 * as a String on the default EventBus. That position is the one recorded when the row was bound.
 */
package com.briletra.a.Topic.adapter;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.TopicEvent;
import com.briletra.a.Topic.parser.TopicRequests;

import de.greenrobot.event.EventBus;

class TopicDeleteCallback implements TopicRequests.Callback<String> {

    final TopicDeleteDialogHandler handler;

    TopicDeleteCallback(TopicDeleteDialogHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDeleteFinished(String result) {
        if (result == null) {
            ToastUtils.show(handler.clickListener.adapter.activity, "删除失败");
        } else {
            ToastUtils.show(handler.clickListener.adapter.activity, "删除成功");
            EventBus.getDefault().post(new TopicEvent(1,
                    String.valueOf(handler.clickListener.position)));
        }
    }
}
