/*
 * Shows a pull-to-refresh list of goods and requests the goods to fill it. onCreate sets the
 * layout, title and back button, binds the list, builds an empty backing list and adapter through
 * initList, and then calls loadGoods. loadGoods builds request parameters and starts a
 * LoadDataTask keyed by the CacheParams cache key; the task's data operation and the response
 * listener are both built with this activity. appendGoods adds a page of results to the shared
 * list and refreshes the adapter, and an empty page is reported to the response listener as
 * failure code 2.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.Store.adapter.GoodListAdapter;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.GoodManagerResult;
import com.briletra.a.result.GoodsListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkGoodActivity extends BaseActivity{

    PullToRefreshListView listView;

    GoodListAdapter goodAdapter;

    CacheParams cacheParams;

    /**
     * Sent as the "cate" parameter; "all" is its only value in this class.
     */
    String cateId = "all";

    int page = 1;
    boolean hasMore;

    /**
     * The same list instance backs goodAdapter, so appending to it and then notifying updates the
     * list view.
     */
    private List<Good> goods;

    /**
     * Field initializers run before onCreate, so these helpers are built with an activity whose
     * views are not bound yet.
     */
    LoadDataTask.DataOperate dataOperate = new LinkGoodDataOperate(this);

    HttpResponseListener<GoodsListResult> responseListener = new LinkGoodResponseListener(this);

    private void loadGoods(){
        if (this != null) {
            Map<String, String> map = new HashMap<String, String>();
            // Each request asks for state "1", category cateId and page "1".
            map.put("state", "1");
            map.put("cate", cateId);
            map.put("page", "1");
            // The cache key is built from the URL together with the parameter map, and the task is
            // started with it.
            cacheParams = new CacheParams(Buy5Interface.GOODS_MANAGE_URL, map);
            new LoadDataTask(dataOperate, GoodManagerResult.class).execute(cacheParams.getCacheKey());
        }
    }

    final void initList(){
        // Must run before appendGoods, which adds to this list.
        goods = new ArrayList<Good>();
        goodAdapter = new GoodListAdapter(this,1);
        goodAdapter.setData(goods);
        listView.setAdapter(goodAdapter);
        // Pull-to-refresh is enabled at both ends from the start.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDividerHeight(0);
        listView.setOnRefreshListener(new LinkGoodRefreshListener(this));
    }

    void appendGoods(List<Good> goodsPage) {
        if (goodsPage != null) {
            // A null page is ignored; an empty page is reported as failure code 2 and changes
            // nothing.
            if (goodsPage.size() == 0) {
                responseListener.onFailure(2, "没有数据");
            } else {
                // Pages are appended, so earlier results stay in the list.
                goods.addAll(goodsPage);
                goodAdapter.setData(goods);
                goodAdapter.notifyDataSetChanged();
                if (goodAdapter.getCount() > 0) {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_good);
        ((TextView)findViewById(R.id.tv_top_title)).setText("关联商品");
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Bound before initList, which sets the adapter and listener on it.
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        initList();
        loadGoods();
    }
}
