/*
 * Shows a paged list of purse records of one type and loads it lazily, only once the fragment is
 * both created and visible. onCreateView inflates and caches the root view once, builds the list
 * and its pull listeners in initView, then calls lazyLoad. A pull-down asks for page 1, and a
 * pull-up asks for the page after the last one loaded. requestPurses stores in isLoadingMore
 * whether the request loads more rows, and appendPurses, fed by ProfitCallback, reads that flag to
 * either clear or extend the shared purses list and to move the page counter. setProfitType sets
 * the "t" value sent with every later request.
 */
package com.briletra.a.Store.ActivityWallet;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.http.service.Buy5HttpService;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.Store.adapter.ProfitAdapter;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Purse;
import com.briletra.a.common.BaseLazyFragment;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.ProfitResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitFragment
        extends BaseLazyFragment
{
    View rootView;
    PullToRefreshListView listView;
    private ProfitAdapter adapter;
    private List<Purse> purses;
    /**
     * Sent as the "t" parameter; it stays 0 unless setProfitType is called.
     */
    private int profitType = 0;
    /**
     * Written by each request and read when its result arrives in appendPurses.
     */
    private boolean isLoadingMore = false;
    /**
     * Last page number loaded with rows; it resets to 1 after a refresh returns rows.
     */
    private int page = 1;
    /**
     * Set in onCreateView so that lazyLoad does nothing before the views exist.
     */
    private boolean isInitialized = false;

    void initView()
    {
        listView = (PullToRefreshListView)rootView.findViewById(R.id.listView);
        purses = new ArrayList<Purse>();
        adapter = new ProfitAdapter(getActivity());
        adapter.setPurses(purses);
        listView.setAdapter(adapter);
        // BOTH enables the pull-down and the pull-up gestures together.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // The label shows the current date and time in abbreviated form, for example a
                // short month name with the time.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                requestPurses(false);
            }
            
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                requestPurses(true);
            }
        });
    }
    
    public void setProfitType(int type)
    {
        profitType = type;
    }
    
    private void requestPurses(boolean isLoadingMore)
    {
        this.isLoadingMore = isLoadingMore;
        Map<String, String> paramsMap2 = new HashMap();
        paramsMap2.put("t", profitType + "");
        // Example: after pages 1 and 2 have loaded, page is 2, so a pull-up sends "3" and a
        // pull-down sends "1".
        paramsMap2.put("page", String.valueOf(isLoadingMore ? page + 1 : 1));
        Buy5HttpService.onPost(getActivity(), Buy5Interface.PURSES_SHOP_URL, null, paramsMap2, new ProfitCallback(this), ProfitResult.class);
    }
    
    void appendPurses(List<Purse> feed)
    {
        // A null feed changes nothing, so even on a refresh the old rows stay.
        if (feed != null)
        {
            // On a refresh the rows are cleared before the size check, so an empty first page
            // leaves the list empty and shows the toast.
            if (!isLoadingMore) {
                purses.clear();
            }
            if (feed.size() > 0)
            {
                // page only advances when rows arrive, so after an empty load-more the next
                // pull-up asks for the same page number again.
                page = (isLoadingMore ? page + 1 : 1);
                purses.addAll(feed);
                adapter.notifyDataSetChanged();
            }
            else
            {
                ToastUtils.show(getActivity(), "没有更多~~~");
            }
        }
    }
    
    protected void lazyLoad()
    {
        // isVisible comes from BaseLazyFragment; a fragment that is not yet visible does not load
        // here.
        if ((isInitialized) && (isVisible))
        {
            LoadingDialog.create(getActivity()).show();
            requestPurses(false);
        }
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.activity_listview_notop, null);
            // Gives the container a top padding of 8 dp, converted to pixels by Util.dip2px.
            container.setPadding(0, Util.dip2px(getActivity(), 8), 0, 0);
            listView = ((PullToRefreshListView)rootView.findViewById(R.id.listView));
            // Set before lazyLoad so that the first load can start in this same call when the
            // fragment is already visible.
            isInitialized = true;
            initView();
            lazyLoad();
        }
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if (parent != null) {
            // A view can have only one parent, so the cached root is detached first.
            parent.removeView(rootView);
        }
        return rootView;
    }
}
