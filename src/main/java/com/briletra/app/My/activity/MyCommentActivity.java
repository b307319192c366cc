/*
 * Shows the user's rated goods in a pull-to-refresh grid with two tabs: one posts vote 1 and the
 * other posts vote -1. initViews binds the adapter to the goods list and sends the first request.
 * Header pulls, footer pulls and tab clicks each set the loading-more flags and then call
 * requestComments, which picks that tab's page and posts to the vote URL. Every response arrives
 * at the single responseListener, a CommentResponseListener built around this activity. The views
 * must be bound before initViews runs.
 */
package com.briletra.app.My.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.android.util.ToastUtils;
import com.briletra.a.My.adapter.MyLikeGoodsAdapter;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.GoodsListResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentActivity extends BaseActivity {

	TextView				hintView;
	TextView				titleView;

	PullToRefreshGridView	goodsGrid;

	ImageView				backButton;

	MyLikeGoodsAdapter		adapter;

	List<Good>				goods;

	List<Good>				pendingGoods;

	/**
	 * Selects which tab requestComments queries; the default true starts on the vote 1 tab.
	 */
	boolean					worthTab				= true;
	/**
	 * A footer pull sets this, and a header pull or tab click clears it; it decides whether the
	 * next request advances the page or resets it.
	 */
	boolean					worthLoadingMore;

	boolean					notWorthLoadingMore;

	private int				worthPage				= 1;

	private int				notWorthPage			= 1;

	void initViews() {
		titleView.setText("我的评价记录");
		goods = new ArrayList<Good>();
		pendingGoods = new ArrayList<Good>();
		adapter = new MyLikeGoodsAdapter(this);
		adapter.setGoods(goods);
		goodsGrid.setAdapter(adapter);
		goodsGrid.getRefreshableView().setHorizontalSpacing(
				Util.dip2px(this, 5));
		// The first request goes out before the refresh listener is attached, and both flags start
		// false, so it loads page 1 of the vote 1 tab.
		requestComments();
		goodsGrid.setMode(PullToRefreshBase.Mode.BOTH);
		goodsGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// Both flags are cleared together, so whichever tab is active restarts at page 1.
				if (refreshView.isShownHeader()) {
					worthLoadingMore = false;
					notWorthLoadingMore = false;
				} else if (refreshView.isShownFooter()) {
					// The flags stay set until the next header pull or tab click. A tab click
					// clears them, so the clicked tab restarts at page 1.
					worthLoadingMore = true;
					notWorthLoadingMore = true;
				}
				requestComments();
			}
		});
	}

	void handleClick(View v) {
		switch (v.getId()) {
		case R.id.rbtn_tab_worth:
			worthTab = true;
			worthLoadingMore = false;
			notWorthLoadingMore = false;
			requestComments();
			break;
		case R.id.rbtn_tab_not_worth:
			worthTab = false;
			worthLoadingMore = false;
			notWorthLoadingMore = false;
			requestComments();
			break;
		case R.id.iv_top_back:
			finish();
			break;
		}
	}

	void updateGoods(List<Good> goods) {
		adapter.setGoods(goods);
		adapter.notifyDataSetChanged();
	}

	/**
	 * One listener serves every request, so responses from both tabs reach the same handler.
	 */
	PostResponseListener<GoodsListResult> responseListener = new CommentResponseListener(
			this);

	// Each tab keeps its own page counter; loading more advances it, otherwise it restarts at 1
	void requestComments() {
		Map<String, String> params = new HashMap<String, String>();
		if (worthTab) {
			// Example: on the vote 1 tab, two footer pulls after the first load send page 2 and
			// then page 3; a header pull then sends page 1 again.
			params.put("vote", "1");
			if (worthLoadingMore) {
				worthPage += 1;
			} else {
				worthPage = 1;
			}
			params.put("page", worthPage + "");
		} else {
			params.put("vote", "-1");
			if (notWorthLoadingMore) {
				notWorthPage += 1;
			} else {
				notWorthPage = 1;
			}
			params.put("page", notWorthPage + "");
		}
		AsyncHttpRequest.onPostRequest(this,
				Buy5Interface.VOTE_GOODS_URL, params,
				responseListener, GoodsListResult.class);
	}

	void showNoMoreData() {
		ToastUtils.show(this,
				getString(R.string.not_more_data));
	}

	void stopRefreshing() {
		// Guarded because requests from tab clicks and the first load start with no pull in
		// progress.
		if (goodsGrid.isRefreshing()) {
			goodsGrid.onRefreshComplete();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("评价记录页");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("评价记录页");
		MobclickAgent.onResume(this);
	}
}
