/*
 * Fills rows of the past-topics list with a Topic's cover and title through Buy5Adapter, which
 * supplies the ViewHolder, mActivity and the item layout chosen in setItemLayoutId. Tapping a
 * cover opens that topic's detail, started for a result with request code 2003.
 */
package com.briletra.a.Home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

public class PastTopicAdapter extends Buy5Adapter<Topic> {
    private Context context;

    public PastTopicAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public void convert(ViewHolder viewHolder, final Topic t) {
        // The cover's size from Util.getPastWidthHighRatio is reapplied on every bind, whether the
        // row is new or recycled.
        viewHolder.getView(R.id.iv_cover).setLayoutParams(Util.getPastWidthHighRatio(context));


        viewHolder.setImageByUrl(R.id.iv_cover, t.getCover());

        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        tv_title.setText(t.getTitle());

        //封面点击跳转到话题详情
        viewHolder.setOnClickListener(R.id.iv_cover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base class's mActivity, since startActivityForResult needs an Activity.
                Intent intent = new Intent(mActivity, TopicDetailActivity_.class);
                intent.putExtra("topic_id", t.getTopic_id());
                mActivity.startActivityForResult(intent, 2003);
            }
        });


    }

    @Override
    public void setItemLayoutId() {
        setItemLayoutId(R.layout.item_past_topics);
    }
}
