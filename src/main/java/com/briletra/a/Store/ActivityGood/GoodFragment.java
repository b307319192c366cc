/*
 * Lazily loaded fragment that shows a pull-to-refresh list of goods. It reloads the list on some
 * store events and on every resume after the first. The root view is inflated once and reused when
 * the view is recreated. initList builds the adapter over the goods list, and appendGoods adds
 * pages to that list. Loading goes through dataOperate, which is started by lazyLoad on first
 * creation when visible, by onResume, and by StoreEvent statuses 0 to 2.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.http.LoadDataTask;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.Store.adapter.GoodListAdapter;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Good;
import com.briletra.a.bean.StoreEvent;
import com.briletra.a.common.BaseLazyFragment;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 <br> ClassName:GoodFragment
 <br> Description: 商品列表修改
 <br>
 */
public class GoodFragment extends BaseLazyFragment{
    View rootView;
    PullToRefreshListView listView;
    GoodListAdapter adapter;

    private List<Good> goods;
    String category = "all";
    int page = 0;
    String sort = "1";
    /**
     * True until the first onResume, which only clears it; every later onResume reloads the data.
     */
    private boolean resumed = true;

    /**
     *@Title:initList
     *@Description: 初始化 上拉刷新
     */
    void initList(){
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        // The list is created before the activity check, so goods is non-null after initList even
        // when no adapter was built.
        goods = new ArrayList<Good>();
        if (getActivity() == null){
            return;
        }
        adapter = new GoodListAdapter(getActivity(), 0);
        adapter.setData(goods);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDividerHeight(0);
        listView.setOnRefreshListener(new RefreshListener(this));
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     *@Title:appendGoods
     *@Description: 添加更多数据
     *@param list
     */
    void appendGoods(List<Good> list){
        // A null or empty page changes nothing, including the pull mode.
        if(list == null || list.size() == 0){
            return;
        }
        goods.addAll(list);
        adapter.setData(goods);
        adapter.notifyDataSetChanged();
        if(adapter.getCount() > 0) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     *@Title:dataOperate
     *@Description: 数据回调监听
     */
    LoadDataTask.DataOperate dataOperate = new GoodDataOperate(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.activity_listview_notop, container, false);
            container.setPadding(0, Util.dip2px(getActivity(), 5), 0, 0);
            // needsLoad is set before lazyLoad so that the first creation starts a load; if the
            // base class does not report the fragment visible yet, lazyLoad does nothing here.
            needsLoad = true;
            initList();
            lazyLoad();
        }
        // A reused rootView may still be attached to the previous container. It is detached here
        // because a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Registered each time the view is created. The EventBus methods here run on the main thread.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so events are received only while the view
        // exists.
        EventBus.getDefault().unregister(this);
    }

    /**
     *@Title:onEventMainThread
     *@Description: EventBus 回调
     *@param event
     */
    public void onEventMainThread(StoreEvent event) {
        if (event == null){
            return;
        }
        // Statuses 0, 1 and 2 reload the list; any other status is ignored here.
        switch (event.getStatus()){
            case 0:
            case 1:
            case 2:
                if(dataOperate != null){
                    dataOperate.loadData(false);
                }
            break;
        }
    }

    private boolean needsLoad = false;
    @Override
    protected void lazyLoad() {
        if(needsLoad && isVisible) {
            LoadingDialog.create(getActivity()).show();
            dataOperate.loadData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first onResume after creation only sets resumed to false. Coming back from
        // another screen later calls loadData(false).
        if (!resumed){
            dataOperate.loadData(false);
        }else {
            resumed = false;
        }
    }
}
