/*
 * Shows a pull-to-refresh list of past topics fetched page by page from the server. init sets the
 * title, wires the list and loads page 1. Pulling down reloads from page 1 and pulling up requests
 * the next page, both through loadData. Responses arrive in pastTopicListener, which appends
 * topics through notifyAdapter or ends the refresh; a failure rolls the page counter back so the
 * next pull repeats that page.
 */
package com.briletra.a.Home.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.Home.adapter.PastTopicAdapter;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.result.TopicsResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PastTopicsActivity extends BaseActivity {

	private String TAG = this.getClass().getSimpleName();
	TextView tv_top_title;// 头部说明

	PullToRefreshListView ls_past_topic;// 话题列表

	/**
	 * A single list shared with the adapter; loadData clears it and notifyAdapter appends to it.
	 */
	private List<Topic> topics;// 历史话题信息

	private PastTopicAdapter adapter;// 话题适配器

	void back() {
		finish();
	}

	void init() {
		tv_top_title.setText("往期话题");
		initListView();
		loadData(false);
	}

	/**
	 * 初始化列表
	 */
	private void initListView() {
		topics = new ArrayList<Topic>();
		adapter = new PastTopicAdapter(this);
		adapter.setData(topics);
		ls_past_topic.setAdapter(adapter);
		// BOTH enables the pull-down and pull-up callbacks below.
		ls_past_topic.setMode(PullToRefreshBase.Mode.BOTH);
		ls_past_topic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData(true);
			}
		});
	}

	/**
	 * Page number of the latest request; for example, three pull-ups from page 1 request pages 2,
	 * 3 and 4.
	 */
	private int page = 1;// 当前页码

	/**
	 * 加载话题列表
	 * 
	 * @param refresh
	 *            true加载下一页，false从第一页重新加载
	 */
	void loadData(boolean refresh) {
		if (!refresh) {
			page = 1;
			// Cleared as the request goes out, but the adapter is only notified in notifyAdapter
			// after results arrive.
			topics.clear();
		} else
			page++;
		Map<String, String> params = Util.getParamsMap(this);
		params.put("page", page + "");
		// The response comes back through pastTopicListener.
		AsyncHttpRequest.onPostRequestWithoutCache(this, Buy5Interface.TOPICS_HISTORY_WEEK_TOPICS_URL, params, pastTopicListener, TopicsResult.class);
	}

	/**
	 * 刷新adapter
	 * 
	 * @param topics
	 *            话题信息
	 */
	void notifyAdapter(List<Topic> topics) {
		// Ends the refresh animation first, so it stops even when the page is empty.
		ls_past_topic.onRefreshComplete();
		if (topics == null || topics.size() == 0) {
			return;
		}
		this.topics.addAll(topics);
		adapter.setData(this.topics);
		adapter.notifyDataSetChanged();
	}

	PostResponseListener<TopicsResult> pastTopicListener = new PostResponseListener<TopicsResult>() {

		@Override
		public void onSuccess(TopicsResult result) {
			// Only status 0 counts as success; any other status just ends the refresh.
			if (result.getStatus() == 0) {
				notifyAdapter(result.getTopics());
			} else {
				ls_past_topic.onRefreshComplete();
			}

		}

		@Override
		public void onFailure(String failureValue) {
			ToastUtils.show(PastTopicsActivity.this, failureValue);
			// Undoes the increment from loadData so the next pull-up asks for the same page; for
			// example, a failed page 4 leaves page at 3. Page 1 stays at 1.
			if (page > 1)
				page--;
			ls_past_topic.onRefreshComplete();
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		// Page end and page start use the same name so the analytics can pair them.
		MobclickAgent.onPageEnd("往期话题页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("往期话题页");
		MobclickAgent.onResume(this);
	}
}
