/*
 * Lazily loaded fragment that shows goods through GoodGridAdapter in a pull-to-refresh list,
 * configured from its arguments. onCreateView reads the grid mode and the mode from the arguments,
 * inflates the view once and builds the adapter. Loading goes through dataOperate, which is
 * started by lazyLoad on the first visible creation and by StoreEvent statuses 3 to 5. The
 * fragment stays subscribed to EventBus from onCreate to onDestroy, so events still arrive while
 * the view is destroyed.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.http.LoadDataTask;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.Store.adapter.GoodGridAdapter;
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
 <br> ClassName:GoodFragment2
 <br> Description: 商品列表
 <br>
 */
public class GoodFragment2 extends BaseLazyFragment{
    View rootView;
    PullToRefreshListView listView;
    GoodGridAdapter adapter;

    private List<Good> goods;
    int pageIndex = 0;
    /**
     * Must be set through setViewType before the view is first created, because initList is the
     * only place this value reaches the adapter.
     */
    int viewType = 1;
    private int mode= 0;
    private boolean gridMode;

    /**
     *@Title:initList
     *@Description: 初始化 listView
     */
    final void initList(){
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        goods = new ArrayList<Good>();
        if (getActivity() == null){
            return;
        }
        adapter = new GoodGridAdapter(getActivity(), gridMode);
        adapter.setViewType(viewType);
        adapter.setData(goods);
        adapter.setMode(mode);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDividerHeight(0);
        listView.setOnRefreshListener(new MyGoodsRefreshListener(this));
    }

    /**
     * Returns the list that initList handed to the adapter and that appendGoods extends; it is
     * null before initList runs.
     */
    public List<Good> getGoods() {
        return goods;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     *@Title:appendGoods
     *@Description: 追加数据到 listView
     *@param list
     */
    void appendGoods(List<Good> list){
        if(list == null || list.size() == 0){
            return;
        }
        goods.addAll(list);
        // Only notifies the adapter; the list was handed to it in initList.
        adapter.notifyDataSetChanged();
        if(adapter.getCount() > 0) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * Created together with the fragment, so it exists before onCreateView and before any event
     * arrives.
     */
    LoadDataTask.DataOperate dataOperate = new GoodDataOperate2(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // arguments are needed by initList() when the adapter is created
        gridMode = getArguments().getBoolean(GoodManager2Activity.linkGoodExtra);
        // getArguments() must not be null here; a missing key gives false or 0. Both values are
        // read on every call, but they reach the adapter only the first time, when initList runs.
        mode = getArguments().getInt(GoodManager2Activity.goodIdsExtra);
        if (rootView == null){
            rootView = inflater.inflate(R.layout.activity_listview_notop, container, false);
            container.setPadding(0, Util.dip2px(getActivity(), 5), 0, 0);
            needsLoad = true;
            initList();
            lazyLoad();
        }
        // A reused rootView is detached from its old parent, since a view can belong to only one
        // parent at a time.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate, so the subscription covers the fragment's whole
        // lifetime rather than only its view's.
        EventBus.getDefault().unregister(this);
    }

    /**
     *@Title:onEventMainThread
     *@Description: EventBus 数据回调
     *@param event
     */
    public void onEventMainThread(StoreEvent event) {
        if (event == null){
            return;
        }
        // Statuses 3, 4 and 5 reload the list. GoodFragment handles 0 to 2, and any other value is
        // ignored.
        switch (event.getStatus()){
            case 3:
            case 4:
            case 5:
                if(dataOperate != null){
                    dataOperate.loadData(false);
                }
            break;
        }
    }

    private boolean needsLoad = false;
    @Override
    protected void lazyLoad() {
        // Loads only after the first onCreateView has set needsLoad and the base class reports the
        // fragment visible.
        if(needsLoad && isVisible) {
            LoadingDialog.create(getActivity()).show();
            dataOperate.loadData(false);
        }
    }
}
