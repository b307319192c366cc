/*
 * Opens the topic detail screen for the topic captured when the row was bound, passing only the
 * topic id under TOPIC_ID_KEY. The adapter's mActivity serves as both the intent context and the
 * launcher.
 */
package com.briletra.a.My.adapter;

import android.content.Intent;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Home.common.Constants;
import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Topic.entity.Topic;

class AtMeTopicClickListener implements View.OnClickListener {
  final AtMeAdapter adapter;
  final Topic       topic;
  
  AtMeTopicClickListener(final AtMeAdapter adapter, final Topic topic) {
    this.adapter = adapter;
    this.topic = topic;
  }
  
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(adapter.mActivity, TopicDetailActivity_.class);
    intent.putExtra(Constants.TOPIC_ID_KEY, topic.getTopic_id());
    IntentUtils.startActivity(adapter.mActivity, intent);
  }
}
