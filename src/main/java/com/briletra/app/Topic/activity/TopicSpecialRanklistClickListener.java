/*
 * Click listener that records the tl_up analytics event and then opens the rank list screen,
 * passing null as the extras.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

import com.android.util.IntentUtils;
import com.umeng.analytics.MobclickAgent;

class TopicSpecialRanklistClickListener implements View.OnClickListener {
    final TopicSpecialActivity activity;

    TopicSpecialRanklistClickListener(TopicSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity, "tl_up");
        IntentUtils.startActivity(activity, RanklistActivity_.class, null);
    }
}
