/*
 * Opens the topic detail screen for one topic from the search results adapter. It starts the
 * screen from that adapter's activity and puts the topic's id in the intent under "topic_id".
 */
package com.briletra.a.Topic.adapter;

import android.content.Intent;
import android.view.View;

import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Topic.entity.Topic;

/**
 * 专题结果项点击
 */

class TopicDetailClickListener implements View.OnClickListener {
    final SearchTopicAdapter outer;
    final Topic topic;

    TopicDetailClickListener(SearchTopicAdapter outer, Topic topic) {
        this.outer = outer;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(outer.activity, TopicDetailActivity_.class);
        it.putExtra("topic_id", topic.getTopic_id());
        outer.activity.startActivity(it);
    }
}
