/*
 * Handles a tap on a topic's like control. For a logged-in user it posts the topic id to the
 * create-collect endpoint, and a CollectResponseListener tied to the tapped view handles the
 * reply. A logged-out user is sent to the login screen instead.
 */
package com.briletra.a.Topic.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.android.http.AsyncHttpRequest;
import com.briletra.a.Topic.entity.CreateCollectResult;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;

import java.util.Map;

class CollectClickListener implements View.OnClickListener {

    final Topic topic;
    final TopicDetailAdapter adapter;

    CollectClickListener(TopicDetailAdapter adapter, Topic topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a LinearLayout, because the response listener later reads its
        // first child as an ImageView; any other view type throws ClassCastException here.
        LinearLayout linearLayout = (LinearLayout) v;
        CollectResponseListener listener = new CollectResponseListener(this, linearLayout);

        if (AccountUtil.isLoggedIn(adapter.activity)) {
            // The shared request parameters from Util.getParamsMap get topic_id added, and the
            // reply is parsed as CreateCollectResult.
            Map<String, String> params = Util.getParamsMap(adapter.activity);
            params.put("topic_id", topic.getTopic_id());
            AsyncHttpRequest.onPostRequest2(
                    adapter.activity,
                    Buy5Interface.TOPICS_CREATE_COLLECT_URL,
                    params,
                    listener,
                    CreateCollectResult.class);
        } else {
            Util.goToLogin(adapter.activity);
        }
    }
}
