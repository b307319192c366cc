/*
 * Shows one level of the user's partners in a pull-to-refresh list, and posts that level's total
 * on the EventBus. The level comes from the key_my_partner_level argument in onCreate. The first
 * load starts once the root view exists and the fragment is visible: requestData builds a page-1
 * CacheParams and runs a LoadDataTask, whose displayData hands the result to onPartnersLoaded.
 * Refresh and load-more go through loadData, which posts to the URL stored in cacheParams, so
 * requestData must have run first. All results end up in users, the list the adapter shows.
 */
package com.briletra.a.Store.ActivityUser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.Store.adapter.PartnerListAdapter;
import com.briletra.a.Topic.entity.User;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.account.manager.UserAccount;
import com.briletra.a.bean.PartnerEvent;
import com.briletra.a.common.BaseLazyFragment;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.PartnersResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPartnerFragment extends BaseLazyFragment implements LoadDataTask.DataOperate {
    PullToRefreshListView listView;

    private PartnerListAdapter adapter;
    private List<User> users;
    private CacheParams cacheParams;
    private Bundle bundle;
    //    是那个级别的合伙人
    private int level = 1;
    boolean isLoadMore = false;
    /**
     * Base for the next page number that loadData requests.
     */
    int page = 1;

    private String partnersUrl = Buy5Interface.USERS_PARTNERS_URL;

    HttpResponseListener responseListener = new PartnersResponseListener(this);

    // set once the view has been created, so lazyLoad may run
    private boolean pendingLoad = false;

    private View rootView;

    /**
     * Null items are ignored. An empty page while loading more only shows a toast. Otherwise a
     * fresh load replaces the list and a load-more appends to it; for example, 10 shown plus 5
     * received gives 15.
     */
    private void appendUsers(List<User> items) {
        if (items != null) {
            if (items.size() == 0 && isLoadMore)
                ToastUtils.show(getActivity(), "没有更多了");
            else {
                if (!isLoadMore)
                    users.clear();
                users.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        level = bundle.getInt("key_my_partner_level", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated only once and then reused. pendingLoad is set before lazyLoad, so
        // the first load can start here if the fragment is already visible.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_listview_notop, null);
            rootView.setBackgroundColor(getResources().getColor(R.color.app_background_color_white));
            pendingLoad = true;
            initListView();
            lazyLoad();
        }
        // A reused view may still be attached to an earlier container, and a view can have only
        // one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    void requestData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("level", String.valueOf(level));
        params.put("page", "1");
        params.put("user_id", Util.encrypt(UserAccount.getUserId(getActivity())));
        cacheParams = new CacheParams(partnersUrl, params);
        // The cache key identifies the page-1 request; the result returns through displayData.
        new LoadDataTask(this, PartnersResult.class).execute(cacheParams.getCacheKey());
    }

    public void onPartnersLoaded(final boolean fromCache, final PartnersResult result) {
        // Posts the level and total so the host screen can update that level's tab label, then
        // fills the list.
        EventBus.getDefault().post(new PartnerEvent(result.getLevel(), result.getTotal()));
        appendUsers(result.getUsers());
    }

    void initListView() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);

        users = new ArrayList<User>();
        adapter = new PartnerListAdapter(getActivity());
        adapter.setData(users);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnRefreshListener(new PartnerRefreshListener(this));
    }

    @Override
    public void displayData(boolean fromCahe, Buy5Result result) {
        this.onPartnersLoaded(fromCahe, (PartnersResult) result);
    }

    @Override
    protected void lazyLoad() {
        // Both conditions are required: pendingLoad shows that the view exists, and isVisible
        // makes the load wait until the fragment is shown.
        if (pendingLoad && isVisible) {
            LoadingDialog.getInstance(getActivity()).show();
            requestData();
        }
    }

    @Override
    public void loadData(boolean append) {
        this.isLoadMore = append;
        LoadingDialog.getInstance(getActivity()).show();

        Map<String, String> map = new HashMap<String, String>();
        map.put("level", String.valueOf(level));
        // Load-more asks for page + 1 (page 1 gives 2), and a refresh asks for page 1.
        map.put("page", String.valueOf(append ? page + 1 : 1));
        // cacheParams is assigned only in requestData, so this needs the first load to have run.
        Buy5HttpService.onPost(getActivity(), cacheParams.getUrl(), map,
                responseListener, PartnersResult.class);
    }
}
