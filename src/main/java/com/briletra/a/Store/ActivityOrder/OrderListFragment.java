/*
 * Loads and shows one category of the buyer's orders in a pull-to-refresh list. onCreate reads the
 * category from the "type_order_key" argument. loadOrders, called once the list view is bound,
 * builds the adapter and the request parameters and starts a LoadDataTask for the cached result,
 * while loadData posts a request for page 1 or for the next page. The cached path (displayData)
 * and the network path (responseListener) both end in onOrderResult and updateOrders, which
 * replace or append rows and move page. onResume and a SaleEvent with status 1 both reload the
 * first page.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.account.manager.UserAccount;
import com.briletra.a.bean.Order;
import com.briletra.a.bean.SaleEvent;
import com.briletra.a.common.BaseFragment;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.OrderResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class OrderListFragment extends BaseFragment implements LoadDataTask.DataOperate {
    /**
     * orders is the single list shared with the adapter; updateOrders changes it in place and
     * hands it to the adapter again.
     */
    private Bundle arguments;
    private List<Order> orders;
    /**
     * Assigned in loadOrders and read by loadData, so loadData needs loadOrders to have run first.
     */
    private CacheParams cacheParams;
    private Buy5Adapter adapter;
    private int orderType = 0;

    View rootView;

    PullToRefreshListView listView;

    boolean loadMore = false;
    /**
     * Number of the last page merged into orders; it changes only in updateOrders, once a response
     * arrives.
     */
    int page = 1;
    /**
     * Cached and network responses both end in onOrderResult. A failure only shows its message.
     */
    HttpResponseListener responseListener = new HttpResponseListener() {


        @Override
        public void onSuccess(Object result, boolean isLoad) {
            // Completing the refresh in both callbacks stops the pull indicator whether the
            // request succeeds or fails.
            listView.onRefreshComplete();
            onOrderResult(isLoad, (OrderResult)result);
        }


        @Override
        public void onFailure(int status, String msg) {
            listView.onRefreshComplete();
            ToastUtils.show(getActivity(), msg);
        }

    };

    /**
     * Null data is ignored. Empty data while loading more only shows a toast and leaves page
     * alone. Otherwise a refresh clears the list and resets page to 1, even when the data is
     * empty, and a load-more adds one to page. For example, at page 3 a pull-up that returns 10
     * orders appends them and sets page to 4, while a pull-down that returns 10 orders replaces
     * the list and sets page to 1.
     */
    private void updateOrders(List<Order> data){
        if(data != null) {
            if(data.size() == 0 && loadMore){
                ToastUtils.show(getActivity(), "没有更多了");
            } else{
                if(!loadMore){
                    orders.clear();
                    page = 1;
                } else {
                    page++;
                }
                this.orders.addAll(data);
                adapter.setData(orders);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initAdapter(){
        orders = new ArrayList<>();
        adapter = new com.briletra.a.Store.adapter.OrderAdapter(getActivity(), orderType);
        adapter.setData(orders);
        listView.setAdapter(adapter);

        // BOTH enables pull-down, which calls loadData(false) to reload page 1, and pull-up, which
        // calls loadData(true) to fetch the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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

    void loadOrders(){
        initAdapter();

        // These parameters, including the user id passed through Util.encrypt, go into the
        // CacheParams; only its cache key is handed to LoadDataTask.
        Map<String, String> params = new HashMap<>();
        params.put("t", "" + orderType);
        params.put("page", "1");
        params.put("user_id", Util.encrypt(UserAccount.getUserId(getActivity())));
        cacheParams = new CacheParams(Buy5Interface.ORDERS_BUYER_URL, params);
        new LoadDataTask(this, OrderResult.class).execute(cacheParams.getCacheKey());
    }

    public void onOrderResult(boolean isLoadData, OrderResult result){
        List<Order> data = result.getOrders();
        updateOrders(data);
    }

    @Override
    public void displayData(boolean isLoadData, Buy5Result result) {
        onOrderResult(isLoadData, (OrderResult)result);
    }

    @Override
    public void loadData(boolean isLoadMore){
        // Works on a copy so that page moves only once a response is merged. For example, at page
        // 2 a load-more requests page 3, and any refresh requests page 1. loadMore records the
        // mode so that updateOrders knows whether to append or replace.
        int tempPage = page;
        loadMore = isLoadMore;
        Map<String, String> params = new HashMap<>();
        params.put("t", "" + orderType);
        tempPage = isLoadMore ? ++tempPage : 1;
        params.put("page", String.valueOf(tempPage));
        Buy5HttpService.onPost(getActivity(), cacheParams.getUrl(), cacheParams, params, responseListener, OrderResult.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets EventBus deliver SaleEvent to onEventMainThread; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        arguments = getArguments();
        // Expects the arguments Bundle, which OrderListActivity's pager adapter always sets; a
        // Bundle without the key gives type 0.
        orderType = arguments.getInt("type_order_key", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for that fragment
        if (rootView == null) {
            // rootView is kept across view recreation, and the code below detaches it from any
            // earlier parent so the same view can be returned and attached again.
            rootView = inflater.inflate(R.layout.activity_listview_notop, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
   public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this method on the main thread; only status 1 causes a reload, which fetches
     * page 1 and replaces the list.
     */
    public void onEventMainThread(SaleEvent event) {
        if(event.getStatus() == 1){
            loadData(false);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Each resume, including the first after the view is created, reloads page 1 and replaces
        // the list.
        loadData(false);
    }
}
