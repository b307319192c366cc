package com.briletra.a.personal;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.extras.GridViewWithHeaderAndFooter;
import com.android.ui.pulltorefresh.library.extras.NewPullToRefreshGridView;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.HomeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The profile tab's "我发布的" / "我喜欢的" entries: a pageable grid of the topics the user
 * ("user_id") published (isMyPublic true, /users/topics) or liked (false, /users/collect_topics).
 * Pull down reloads page 1, pull up asks for the next page.
 */
public final class MyPublishOrLikeActivity_ extends BaseActivity {

    TextView titleView;
    TextView hintView;
    NewPullToRefreshGridView gridView;

    MyTopicAdapter adapter;
    final List<Topic> topics = new ArrayList<Topic>();

    String userId;
    boolean isMyPublic;
    /**
     * Last page shown; it moves only when a page arrives, so a failed load-more asks again.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_or_like);
        userId = getIntent().getStringExtra("user_id");
        isMyPublic = getIntent().getBooleanExtra("isMyPublic", true);

        titleView = (TextView) findViewById(R.id.tv_top_title);
        hintView = (TextView) findViewById(R.id.tv_show_hint);
        gridView = (NewPullToRefreshGridView) findViewById(R.id.gv_publish_or_like);
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setText(isMyPublic ? "我发布的" : "我喜欢的");
        hintView.setVisibility(View.GONE);
        adapter = new MyTopicAdapter(this);
        adapter.setData(topics);
        gridView.setAdapter(adapter);
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridViewWithHeaderAndFooter>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
                loadTopics(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
                loadTopics(true);
            }
        });
        loadTopics(false);
    }

    void loadTopics(final boolean loadMore) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", Util.encrypt(userId));
        params.put("page", String.valueOf(loadMore ? page + 1 : 1));
        String url = isMyPublic ? Buy5Interface.USERS_TOPICS_URL : Buy5Interface.USERS_COLLECT_TOPICS_URL;
        Buy5HttpService.onPost(this, url, params, new HttpResponseListener<HomeResult>() {
            @Override
            public void onSuccess(HomeResult result, boolean fromCache) {
                showTopics(loadMore, isMyPublic ? result.getTopics() : result.getCollects());
            }

            @Override
            public void onFailure(int status, String msg) {
                gridView.onRefreshComplete();
                ToastUtils.show(MyPublishOrLikeActivity_.this, msg);
            }
        }, HomeResult.class);
    }

    /**
     * A first page replaces the grid, a later one is appended. An empty later page leaves the
     * page counter alone, so the next pull asks for the same page again.
     */
    void showTopics(boolean loadMore, List<Topic> result) {
        if (!loadMore) {
            topics.clear();
            page = 1;
        } else if (result != null && !result.isEmpty()) {
            page++;
        }
        if (result != null) {
            topics.addAll(result);
        }
        adapter.notifyDataSetChanged();
        gridView.onRefreshComplete();
        if (topics.isEmpty()) {
            hintView.setText(isMyPublic ? "你还没有在圈子里发布帖子哦，快去发布吧~" : "你还没有喜欢的帖子哦，快去圈子里看看吧~");
            hintView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.GONE);
        }
    }
}
