/*
 * Opens TopicDetailActivity_ from the comment area of a topic after logging the tl_comment Umeng
 * event. The intent carries the topic id under "topic_id" and the integer 1 under "comment", which
 * the plain row tap does not send.
 */
package com.briletra.a.Topic.adapter;

import android.content.Intent;
import android.view.View;

import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.umeng.analytics.MobclickAgent;

class TopicCommentClickListener implements View.OnClickListener {

    final String topicId;
    final TopicAdapter adapter;

    TopicCommentClickListener(TopicAdapter adapter, String id) {
        this.adapter = adapter;
        this.topicId = id;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.activity, "tl_comment");
        Intent intent = new Intent(adapter.activity,
                TopicDetailActivity_.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("comment", 1);
        adapter.activity.startActivity(intent);
    }
}
