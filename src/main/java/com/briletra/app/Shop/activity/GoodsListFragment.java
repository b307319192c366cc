/*
 * Shows a pull-to-refresh goods list with three sort tabs and loads its first page through
 * LoadDataTask. onCreateView inflates the layout once and calls loadData. That wires the tabs,
 * builds a fresh list and adapter, and requests page 1 with sort id 1 while a loading dialog
 * shows. Switching tabs sets sortId and requests page 1 for that sort, and appendGoods adds a
 * received page to the shared goods list. Request execution and response handling live in helper
 * objects constructed with this fragment.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.Shop.adapter.GoodsListAdapter;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseFragment;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.GoodsListResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * "商品列表"页面
 */
public class GoodsListFragment extends BaseFragment {

    PullToRefreshListView listView;
    GoodsListAdapter adapter;
    List<Good> goods;

    ImageButton topButton;

    RadioGroup tabGroup;

    RadioButton bestTab;

    RadioButton tryTab;

    RadioButton popularTab;

    private View rootView;

    /**
     * Package-visible paging state; the helper objects below receive this fragment and so can
     * reach it.
     */
    boolean loading = false;
    int page = 1;
    /**
     * Values 1, 2 and 3 correspond to the best, try and popular tabs in TabCheckedListener.
     */
    int sortId = 1; // 排序ID

    /**
     * Parameters of the latest request; each new request replaces it.
     */
    CacheParams cacheParams;
    /**
     * Both helpers are created at field initialization with this fragment, before any view exists.
     */
    LoadDataTask.DataOperate dataOperate = new GoodsListDataOperate(this);
    HttpResponseListener<GoodsListResult> responseListener = new GoodsListResponseListener(this);

    void scrollToTop() {
        // Scrolls the inner ListView of the pull-to-refresh wrapper rather than the wrapper.
        listView.getRefreshableView().smoothScrollToPosition(0);
    }

    void loadData() {
        // Runs before the activity check, so tabGroup and bestTab must already be bound.
        initTabs();

        // Without an attached activity nothing is loaded; the adapter and the loading dialog both
        // need it as their context.
        if (getActivity() != null) {
            initList();

            LoadingDialog.getInstance(getActivity()).showWithMessage("正在加载....");

            Map<String, String> map = new HashMap<String, String>();
            // The first request always uses sort 1 and page 1, which matches the best tab that
            // initTabs checks.
            map.put("sort_id", "1");
            map.put("page", "1");
            cacheParams = new CacheParams(Buy5Interface.GOODS_LIST_URL, map);
            // The task gets the cache key as its only argument.
            new LoadDataTask(dataOperate, GoodsListResult.class).execute(new String[]{cacheParams.getCacheKey()});
        }
    }

    final void initList() {
        // Replaces any earlier list and adapter, so calling this again drops goods already shown.
        goods = new ArrayList<Good>();
        adapter = new GoodsListAdapter(getActivity());
        adapter.setData(goods);
        listView.setAdapter(adapter);

        // 可上下拉刷新
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDividerHeight(0);

        listView.setOnRefreshListener(new GoodsListRefreshListener(this));

        listView.setOnScrollListener(new GoodsListScrollListener(this));
    }

    void appendGoods(List<Good> pageGoods) {
        if (pageGoods != null) {
            if (pageGoods.size() == 0) {
                // An empty page goes to the failure callback with code 2 instead of being
                // appended; a null page is ignored entirely.
                responseListener.onFailure(2, "没有数据");
            } else {
                goods.addAll(pageGoods);
                // The same list object is set again before the adapter is told to redraw.
                adapter.setData(goods);
                adapter.notifyDataSetChanged();

                if (adapter.getCount() > 0) {
                    // Sets both pull directions again whenever the adapter reports rows.
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 只在第一次创建视图时加载数据，之后复用已创建的视图
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_goods_list, null);
            loadData();
        }
        // A reused view may still be attached to an earlier container; detaching it lets the same
        // view be returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Uses the same page name as onPageStart in onResume so the two calls pair up.
        MobclickAgent.onPageEnd("商品列表页");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("商品列表页");
        MobclickAgent.onResume(getActivity());
    }

    class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int tabId) {
            switch (tabId) {
                case R.id.rbtn_tab_best:
                    MobclickAgent.onEvent(getActivity(), "s_best");
                    // Example: checking the try tab sets sortId to 2, and the request below sends
                    // sort_id "2".
                    sortId = 1;
                    break;
                case R.id.rbtn_tab_try:
                    MobclickAgent.onEvent(getActivity(), "s_try");
                    sortId = 2;
                    break;
                case R.id.rbtn_tab_popular:
                    MobclickAgent.onEvent(getActivity(), "s_popular");
                    sortId = 3;
                    break;
                // Unknown ids keep the previous sortId but still start a request.
                default:
                    break;
            }

            Map<String, String> map = new HashMap<String, String>();
            map.put("sort_id", "" + sortId);
            // A tab switch always restarts at page 1; goods already in the list are not cleared
            // here.
            map.put("page", "1");
            cacheParams = new CacheParams(Buy5Interface.GOODS_LIST_URL, map);
            new LoadDataTask(dataOperate, GoodsListResult.class).execute(new String[]{cacheParams.getCacheKey()});
        }
    }

    private void initTabs() {
        // The listener is set before the best tab is checked so that the check can reach it; if
        // the tab changes state, TabCheckedListener starts its own request for sort 1.
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener());
        bestTab.setChecked(true);
    }

}
