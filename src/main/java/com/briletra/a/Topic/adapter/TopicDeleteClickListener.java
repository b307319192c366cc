/*
 * Handles a tap on the delete button of an owned topic by showing a confirmation dialog. It keeps
 * the topic and its list position, which TopicDeleteDialogHandler and TopicDeleteCallback reach
 * through this object to send the request and report the row.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.jewelryfans.R;

class TopicDeleteClickListener implements View.OnClickListener {

    final TopicAdapter adapter;
    final Topic topic;
    final int position;

    TopicDeleteClickListener(TopicAdapter adapter, Topic t, int position) {
        this.adapter = adapter;
        this.topic = t;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Buy5Dialog.showDefaultDialog(adapter.activity, adapter.activity.getResources().getString(R.string.dialog_message),
                new TopicDeleteDialogHandler(this)
        );
    }
}
