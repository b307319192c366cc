/*
 * Shows liked goods in a pull-to-refresh grid, loading pages from the collect-goods URL. initViews
 * binds the adapter to the goods list, sets up header and footer pulls, and loads page 1. Each
 * load runs a LoadDataTask with the cache key of a fresh CacheParams. LikeShopDataOperate and
 * LikeShopResponseListener are built around this activity. appendGoods adds a page to the list or
 * steps the page back when a page comes back empty.
 */
package com.briletra.app.My.activity;

import android.widget.GridView;
import android.widget.TextView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.android.util.ToastUtils;
import com.briletra.a.My.adapter.MyLikeGoodsAdapter;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.GoodsListResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLikeShopActivity extends BaseActivity {

	PullToRefreshGridView	goodsGrid;

	TextView				titleView;

	TextView				hintView;

	MyLikeGoodsAdapter		adapter;

	List<Good>				goods;

	/**
	 * Page last requested: a footer pull adds one, and appendGoods takes it back when that page is
	 * empty.
	 */
	int						page			= 1;

	boolean					loadingMore		= false;
	private int				pageCounter		= 1;

	LoadDataTask.DataOperate		dataOperate		= new LikeShopDataOperate(this);

	HttpResponseListener<GoodsListResult>	responseListener	= new LikeShopResponseListener(this);

	CacheParams				cacheParams;

	void initViews() {
		titleView.setText("我喜欢的商品");
		goods = new ArrayList<Good>();
		adapter = new MyLikeGoodsAdapter(this);
		adapter.setGoods(goods);
		goodsGrid.setAdapter(adapter);
		goodsGrid.setMode(PullToRefreshBase.Mode.BOTH);
		goodsGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// Any pull not shown as a header counts as loading more.
				if (refreshView.isShownHeader()) {
					page = 1;
					loadingMore = false;
				} else {
					page += 1;
					loadingMore = true;
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("page", page + "");
				// Each pull makes a new CacheParams that replaces the stored one, so the cache key
				// carries only the page.
				cacheParams = new CacheParams(Buy5Interface.COLLECT_GOODS_URL, params);
				new LoadDataTask(dataOperate, GoodsListResult.class)
						.execute(cacheParams.getCacheKey());
			}
		});
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "1");
		cacheParams = new CacheParams(Buy5Interface.COLLECT_GOODS_URL, params);
		new LoadDataTask(dataOperate, GoodsListResult.class).execute(cacheParams
				.getCacheKey());
	}

	void back() {
		finish();
	}

	/**
	 * Closes the screen, for LikeShopRetryClickListener.
	 */
	void closePage() {
		finish();
	}

	void showToast(String msg) {
		ToastUtils.show(this, msg);
	}

	void appendGoods(List<Good> goods) {
		// An empty page while loading more means the end was reached: step the page back
		if ((goods == null || goods.size() == 0) && loadingMore) {
			page -= 1;
			showToast("没有更多了");
			return;
		}
		// A null list on a non-paging load skips the append and only refreshes the adapter with
		// the current items.
		if (goods != null) {
			this.goods.addAll(goods);
		}
		adapter.setGoods(this.goods);
		adapter.notifyDataSetChanged();
	}

	void stopRefreshing() {
		goodsGrid.onRefreshComplete();
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我喜欢的商品页");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我喜欢的商品页");
		MobclickAgent.onResume(this);
	}
}
