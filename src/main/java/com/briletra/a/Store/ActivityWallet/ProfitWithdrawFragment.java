/*
 * Shows a lazily loaded, paged list of purse records, with paging handled by a
 * LoadDataTask.DataOperate loader and an HttpResponseListener. Both are built from DataLoader and
 * ResponseCallback with this fragment when the fragment is constructed. onCreateView inflates and
 * caches the root once, calls initView to set up the list and its pull gestures, then calls
 * lazyLoad, which shows a loading dialog and calls loadData(false) only when the fragment is
 * initialized and visible. A pull-down calls loadData(false) and a pull-up calls loadData(true).
 * appendPurses receives each page of rows and uses isFirstLoad to decide whether to clear the list
 * first.
 */
package com.briletra.a.Store.ActivityWallet;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.http.LoadDataTask;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.Store.adapter.ProfitAdapter;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Purse;
import com.briletra.a.common.BaseLazyFragment;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.ProfitResult;

import java.util.ArrayList;
import java.util.List;

public class ProfitWithdrawFragment
        extends BaseLazyFragment
{
    PullToRefreshListView listView;
    private ProfitAdapter adapter;
    private List<Purse> purses;
    //页码，查询参数
    boolean isFirstLoad;
    int page = 1;
    String searchKey = "";
    /**
     * Field initializers run before onCreateView, so the loader and the listener exist before
     * lazyLoad first uses them.
     */
    LoadDataTask.DataOperate loader = new DataLoader(this);
    HttpResponseListener<ProfitResult> responseListener = new ResponseCallback(this);
    View rootView;
    private boolean isInitialized = false;

    final void initView()
    {
        listView = (PullToRefreshListView)rootView.findViewById(R.id.listView);
        purses = new ArrayList<Purse>();
        adapter = new ProfitAdapter(getActivity());
        adapter.setPurses(purses);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // A divider height of 0 removes the separators between rows.
        listView.getRefreshableView().setDividerHeight(0);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loader.loadData(false);
            }
            
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                loader.loadData(true);
            }
        });
    }
    
    void appendPurses(List<Purse> purses)
    {
        // A first page (the first load, the tab shown again, a pull-down) replaces the rows.
        if (isFirstLoad && (purses != null))
        {
            this.purses.clear();
            // Notified right after clearing, so the list shows empty even if the page that follows
            // has no rows.
            adapter.notifyDataSetChanged();
        }
        // Null or empty pages add nothing.
        if ((purses != null) && (purses.size() != 0))
        {
            this.purses.addAll(purses);
            // Sets the same list object on the adapter again before notifying it.
            adapter.setPurses(this.purses);
            adapter.notifyDataSetChanged();
            // Restores both pull directions whenever the adapter holds rows.
            if (adapter.getCount() > 0) {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.store_profit_fragment, null);
            initView();
            // Set after initView and before lazyLoad, so the first load can run inside this call
            // when the fragment is already visible.
            isInitialized = true;
            lazyLoad();
        }
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
    
    protected void lazyLoad()
    {
        // Both flags must hold; otherwise nothing is requested and no dialog is shown.
        if ((isInitialized) && (isVisible))
        {
            LoadingDialog.create(getActivity()).show();
            loader.loadData(false);
        }
    }
    
}
