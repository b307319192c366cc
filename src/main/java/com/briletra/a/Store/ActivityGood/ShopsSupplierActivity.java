/*
 * Shows suppliers in a pull-to-refresh list fetched one page at a time. loadShops posts the
 * current page with ShopsResultCallback. showShops merges a result into shops, replacing the rows
 * unless loadingMore is set, and advances page only when rows arrive.
 */
package com.briletra.a.Store.ActivityGood;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.Store.adapter.ShopsSupplierAdapter;
import com.briletra.a.bean.Shop;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.ShopSupplierResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopsSupplierActivity extends BaseActivity {

    TextView titleView;
    PullToRefreshListView listView;
    ShopsSupplierAdapter adapter;
    List<Shop> shops;
    /**
     * Next page to request; starts at 1.
     */
    int page = 1;


    /**
     * When false, the next non-null result replaces the current rows instead of adding to them.
     */
    boolean loadingMore = false;

    void showShops(ShopSupplierResult data) {
        // A null list changes nothing, neither the rows nor the page.
        if (data.getList() != null) {
            if (!loadingMore) {
                if (shops.size() > 0) {
                    shops.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            // Only a non-empty page moves page on: after page 1 returns ten rows, the next request
            // asks for page 2; an empty page shows a toast and keeps page as it is.
            if (data.getList().size() > 0) {
                page++;
                shops.addAll(data.getList());
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(this, "没有更多数据~~");
            }
        }
    }

    final void loadShops() {
        Map<String, String> params = new HashMap<String, String>();
        // page is sent as text and is only advanced in showShops, never reset here.
        params.put("page", "" + page);
        Buy5HttpService.onPost(ShopsSupplierActivity.this, Buy5Interface.SHOPS_SUPPLIER_URL, params,
                new ShopsResultCallback(ShopsSupplierActivity.this), ShopSupplierResult.class);
    }

    void initData() {
        titleView.setText("供货商列表");

        shops = new ArrayList<Shop>();
        adapter = new ShopsSupplierAdapter(this);
        adapter.setData(shops);
        listView.setAdapter(adapter);

        // Adapter and list are attached before the first request is sent.
        loadShops();

        listView.setOnItemClickListener(new ShopItemClickListener(this));

        // 设置刷新模式
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        ListView refreshableView = listView.getRefreshableView();
        refreshableView.setDividerHeight(0);
        // 刷新动作
        listView.setOnRefreshListener(new ShopsRefreshListener(this));
    }

    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;

            default:
                break;
        }
    }

}
