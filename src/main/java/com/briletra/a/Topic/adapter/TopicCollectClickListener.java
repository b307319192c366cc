/*
 * Handles a tap on the collect area of a topic. It logs tl_collct_c if the topic is already
 * collected and tl_collct otherwise, reading the flag from the Topic at click time. It then asks
 * TopicSpecialActivity.likeTopic to act on the topic id, giving it this row's count and icon views
 * to update.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.Topic;
import com.umeng.analytics.MobclickAgent;

class TopicCollectClickListener implements View.OnClickListener {

    final Topic topic;
    final TopicAdapter.TopicViewHolder holder;
    final TopicAdapter adapter;

    TopicCollectClickListener (TopicAdapter adapter, Topic t, TopicAdapter.TopicViewHolder holder) {
        this.adapter = adapter;
        this.topic = t;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (topic.getIs_collect() == 1) {
            MobclickAgent.onEvent(adapter.activity, "tl_collct_c");
        } else {
            MobclickAgent.onEvent(adapter.activity, "tl_collct");
        }
        adapter.activity.likeTopic(topic.getTopic_id(),
                holder.collectsCount,
                holder.collectsIcon);
    }
}
