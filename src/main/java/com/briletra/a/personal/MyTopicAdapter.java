package com.briletra.a.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;
import com.briletra.app.Topic.activity.TopicDetailActivity_;

/**
 * Grid of a user's topics (published or liked) on the profile pages: each cell shows the topic's
 * cover, and a tap opens the topic.
 */
public class MyTopicAdapter extends Buy5Adapter<Topic> {

    public MyTopicAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void setItemLayoutId() {
        setItemLayoutId(R.layout.item_my_topic);
    }

    @Override
    public void convert(ViewHolder holder, final Topic topic) {
        // A recycled cell keeps its old picture when the topic has no cover.
        holder.setImageByUrl(R.id.iv_my_topic_cover, topic.getCover());
        holder.setOnClickListener(R.id.iv_my_topic_cover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, TopicDetailActivity_.class);
                intent.putExtra("topic_id", topic.getTopic_id());
                mActivity.startActivity(intent);
            }
        });
    }
}
