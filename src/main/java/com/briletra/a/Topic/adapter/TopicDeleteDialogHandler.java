/*
 * On confirmation, sends the delete request for the topic id through TopicRequests. The
 * TopicDeleteCallback it passes reads back through this handler and the click listener to find the
 * activity and position.
 */
package com.briletra.a.Topic.adapter;

import com.briletra.a.Topic.parser.TopicRequests;
import com.briletra.a.common.Buy5Dialog;

class TopicDeleteDialogHandler implements Buy5Dialog.Buy5DialogHandler {

    final TopicDeleteClickListener clickListener;

    TopicDeleteDialogHandler(TopicDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSubmit() {
        TopicRequests.deleteTopic(clickListener.topic.getTopic_id(),
                new TopicDeleteCallback(this)
        );
    }
}
