/*
 * Lists the brands the user follows in a pull-to-refresh list. initView sets up the adapter over
 * the brands list, allows pulling from both ends, and starts a LoadDataTask keyed by the page-1
 * cache key and driven by dataOperate. page and hasMore hold the paging state that appendBrands
 * reads.
 */
package com.briletra.app.My.activity;

import android.content.Intent;
import android.widget.TextView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.My.adapter.MyBrandsAdapter;
import com.briletra.a.bean.Brand;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.BrandResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBrandActivity extends BaseActivity {

	TextView tvShowHint, tvTopTitle;

	/**
	 * The empty-list hint (tv_show_hint) as BrandDataOperate names it, like the other My lists.
	 */
	TextView hintView;

	PullToRefreshListView lsFollowBrands; // 我关注的品牌

	MyBrandsAdapter brandAdapter;

	List<Brand> brands; // 我关注的品牌

	CacheParams cacheParams;

	/**
	 * Counts from 1; appendBrands steps it back when a further page comes back empty.
	 */
	int page = 1;

	boolean hasMore = false;

	LoadDataTask.DataOperate dataOperate = new BrandDataOperate(this);

	HttpResponseListener<BrandResult> resultListener = new BrandResponseListener(this);

	void initView() {

		tvTopTitle.setText("我关注的品牌");
		// 加载数据
		brands = new ArrayList();
		brandAdapter = new MyBrandsAdapter(this);
		brandAdapter.setBrands(brands);
		lsFollowBrands.setAdapter(brandAdapter);

		// BOTH allows both pull-down and pull-up gestures.
		lsFollowBrands.setMode(PullToRefreshBase.Mode.BOTH);

		lsFollowBrands.setOnRefreshListener(new BrandRefreshListener(this));

		Map<String, String> params = new HashMap();

		params.put("page", "1");
		cacheParams = new CacheParams(Buy5Interface.FOLLOW_BRANDS_URL, params);

		new LoadDataTask(dataOperate, BrandResult.class).execute(new String[]{cacheParams.getCacheKey()});

	}

	void showToast(String msg) {
		ToastUtils.show(this, msg);
	}

	void appendBrands(List<Brand> gs) {
		// A null or empty page while hasMore is true undoes the page advance: an empty page 3
		// gives page 2 and a "no more" toast. Otherwise any items are appended and the adapter
		// refreshed, so an empty first load just shows an empty list.
		if ((gs == null || gs.size() == 0) && hasMore == true) {
			page--;
			showToast("没有更多了");
		} else {
			if (gs != null) {
				brands.addAll(gs);
			}
			brandAdapter.setBrands(brands);
			brandAdapter.notifyDataSetChanged();
		}
	}

	void onRefreshDone() {
		lsFollowBrands.onRefreshComplete();
	}

	void close() {
		MyBrandActivity.this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads with loadData(false) only when request code 4005 returns RESULT_OK with non-null
		// data.
		if (requestCode == 4005 && resultCode == RESULT_OK && data != null) {
			dataOperate.loadData(false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我关注的品牌页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我关注的品牌页");
		MobclickAgent.onResume(this);
	}
}
