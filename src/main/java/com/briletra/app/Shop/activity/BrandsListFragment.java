/*
 * Shows brands in a pull-to-refresh grid, fetched page by page through a cached loader.
 * onCreateView inflates the layout once and calls loadBrands, which resets the list and adapter,
 * builds a cache key from the brands URL and the current page, and runs a LoadDataTask with
 * dataOperate. onBrandsLoaded appends a page to brands, can add one placeholder brand, and sets
 * the grid's pull mode. The fragment is handed to its data, response and refresh callbacks, so
 * they share page, isLoadMore, showFooter and the list with it.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.briletra.a.Shop.adapter.BrandsListAdapter;
import com.briletra.a.bean.Brand;
import com.briletra.a.common.BaseFragment;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.BrandsListResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌列表
 */

public class BrandsListFragment extends BaseFragment {
    private View rootView;

    BrandsListAdapter adapter;

    PullToRefreshGridView gridView;

    List<Brand> brands;

    CacheParams cacheParams;

    /**
     * Sent as the "page" parameter, so each page gets its own cache key.
     */
    int page = 1;

    /**
     * Chooses the empty-page message: "no more" while loading more, "no data" otherwise.
     */
    boolean isLoadMore = false;

    /**
     * True until the placeholder brand has been added; it is added at most once per fragment.
     */
    boolean showFooter = true;

    /**
     * 缓存读取回调
     */
    LoadDataTask.DataOperate dataOperate = new BrandsListDataOperate(this);

    /**
     * 品牌列表回调
     */
    HttpResponseListener<BrandsListResult> responseListener = new BrandsListResponseListener(this);

    private void setupList() {
        // Each call starts a fresh list, so anything loaded before is dropped from the adapter.
        brands = new ArrayList<Brand>();
        adapter = new BrandsListAdapter(getActivity());
        adapter.setData(brands);
        gridView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        gridView.setOnRefreshListener(new BrandsListRefreshListener(this));
    }

    void loadBrands() {
        setupList();

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        // The URL and parameters together form the key the task reads its data under.
        cacheParams = new CacheParams(Buy5Interface.BRANDS_LIST_URL, params);
        LoadDataTask loadDataTask = new LoadDataTask(dataOperate, BrandsListResult.class);
        loadDataTask.execute(cacheParams.getCacheKey());
    }

    /**
     * 收到品牌列表
     */
    void onBrandsLoaded(List<Brand> list) {

        if (list != null) {

            // An empty page is reported as failure code 1. If the placeholder is already shown,
            // nothing changes. Otherwise the code goes on, so an empty first page still shows the
            // placeholder alone.
            if (list.size() == 0) {
                String message = isLoadMore ? "没有更多了" : "没有数据哦";
                responseListener.onFailure(1, message);
                if (!showFooter) {
                    return;
                }
            }
            brands.addAll(list);

            //最后一个，因为是分页加载，可能不准，如果不超过15就放一张封底
            if (showFooter && brands.size() <= 15) {
                Brand brand = new Brand();
                brand.setLast(true);
                brand.setCover("drawable://" + R.drawable.add_bran);
                brand.setLogo("");

                brands.add(brand);
                showFooter = false;
            }
            adapter.setData(brands);
            adapter.notifyDataSetChanged();
            // With items, both pull directions are on, so pulling up can load more; an empty grid
            // only refreshes from the top.
            if (adapter.getCount() > 0) {
                gridView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so loading only starts on the first
        // inflation.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_brands_list, null);

            loadBrands();
        }
        // A reused rootView may still be attached to its old container, and a view cannot have two
        // parents, so it is detached first.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts, so time on this list is tracked per visit.
        MobclickAgent.onPageEnd("品牌列表页");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("品牌列表页");
        MobclickAgent.onResume(getActivity());
    }
}
