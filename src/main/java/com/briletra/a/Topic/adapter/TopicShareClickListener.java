/*
 * Logs the tl_share Umeng event and hands the whole Topic to TopicSpecialActivity.shareTopic when
 * the share area of a row is tapped.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;

import com.briletra.a.Topic.entity.Topic;
import com.umeng.analytics.MobclickAgent;

class TopicShareClickListener implements View.OnClickListener {

    final Topic topic;
    final TopicAdapter adapter;

    TopicShareClickListener(TopicAdapter adapter, Topic t) {
        this.adapter = adapter;
        this.topic = t;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.activity, "tl_share");
        adapter.activity.shareTopic(topic);
    }
}
