/*
 * Opens TopicDetailActivity_ for a tapped topic row, with the topic id under "topic_id", after
 * logging tl_topic. It uses startActivityForResult with request code 2003, so TopicSpecialActivity
 * gets the result back under that code.
 */
package com.briletra.a.Topic.adapter;

import android.content.Intent;
import android.view.View;

import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Topic.entity.Topic;
import com.umeng.analytics.MobclickAgent;

class TopicRowClickListener implements View.OnClickListener{

    final Topic topic;
    final TopicAdapter adapter;

    TopicRowClickListener (TopicAdapter adapter, Topic t) {
        this.adapter = adapter;
        this.topic = t;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.activity, "tl_topic");
        Intent intent = new Intent(adapter.activity, TopicDetailActivity_.class);
        intent.putExtra("topic_id", topic.getTopic_id());
        adapter.activity.startActivityForResult(intent, 2003);
    }
}
