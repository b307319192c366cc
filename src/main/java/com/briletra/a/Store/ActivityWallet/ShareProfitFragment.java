/*
 * Shows a pull-to-refresh list of Purse records filtered by a type read from the fragment
 * arguments. The first fill comes through LoadDataTask using a cache key built by requestData, and
 * displayData hands that result to appendPurses. Later pull-down refreshes and pull-up load-mores
 * post to the same URL through loadData, and their replies land in responseListener. The
 * isLoadingMore flag is set by loadData before each post and read by both the listener and
 * appendPurses, so it decides whether the list is replaced or extended and how page moves. A
 * SaleEvent with status 1 from the EventBus triggers a refresh.
 */
package com.briletra.a.Store.ActivityWallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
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
import com.briletra.a.Store.adapter.PursesAdapter;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.account.manager.UserAccount;
import com.briletra.a.bean.Purse;
import com.briletra.a.bean.SaleEvent;
import com.briletra.a.common.BaseLazyFragment;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.PursesHomeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class ShareProfitFragment extends BaseLazyFragment implements LoadDataTask.DataOperate{

	/**
	 * Inflated once and kept for the life of the fragment instance, so the list and its data
	 * survive when the view is recreated.
	 */
	private View rootView;
	PullToRefreshListView listView;
	private PursesAdapter adapter;
	/**
	 * The single list the adapter reads; appendPurses changes it in place and then notifies the
	 * adapter.
	 */
	private List<Purse> purses;
	private CacheParams cacheParams;
	private Bundle arguments;
	/**
	 * Passed to the adapter and sent as the "t" request parameter; it is 0 when the argument is
	 * absent.
	 */
	private int type = 0;
	boolean isLoadingMore = false;
	/**
	 * Last page loaded; a load-more requests page + 1.
	 */
	int page= 1;
	private String url = Buy5Interface.PURSES_SHARE_URL;
	/**
	 * Set only when onCreateView first builds the view, so lazyLoad does nothing before the list
	 * exists.
	 */
	private boolean needLazyLoad = false;

	/**
	 * Handles network posts made by loadData; a null result skips the list and page update but
	 * still ends the refresh animation.
	 */
	HttpResponseListener responseListener = new HttpResponseListener<Buy5Result>() {

		@Override
		public void onSuccess(Buy5Result result, boolean bNetSource) {
			LoadingDialog.getInstance(getActivity()).dismiss();
			if(result != null){
				PursesHomeResult mResult = (PursesHomeResult) result;
				List<Purse> newData = mResult.getPurses();
				appendPurses(newData);
				// page advances on a non-empty load-more result, and a refresh resets it to 1.
				// For example, with page 2 a load-more asks for page 3 and then sets page to 3.
				page = isLoadingMore?((newData != null && newData.size() > 0)?page+1:page):1;
			}

			listView.onRefreshComplete();

		}

		@Override
		public void onFailure(int errorCode, String errorMsg) {
			LoadingDialog.getInstance(getActivity()).dismiss();
			// Falls back to a fixed message when the server gives no text.
			ToastUtils.show(getActivity(), TextUtils.isEmpty(errorMsg)? "获取交易信息数据失败" : errorMsg);
			listView.onRefreshComplete();

		}

	};
	
    /**
     * A null list changes nothing. An empty list during a load-more only shows a "no more" toast,
     * while an empty list on a refresh empties the screen, because the clear runs before an empty
     * addAll.
     */
    private void appendPurses(List<Purse> newPurses) {
    	if(newPurses != null){
    		if(newPurses.size() == 0 && isLoadingMore){
    			ToastUtils.show(getActivity(), "没有更多了");
    		}else{
    			if(!isLoadingMore){
    				purses.clear();
    			}
    			purses.addAll(newPurses);
        		adapter.notifyDataSetChanged();
    		}

    	}
	}

	private void initListView() {

		listView = (PullToRefreshListView)rootView.findViewById(R.id.listView);
		purses = new ArrayList<Purse>();
		adapter = new PursesAdapter(getActivity(), type);
		adapter.setData(purses);
		listView.setAdapter(adapter);
		// BOTH allows a pull-down from the header and a pull-up from the footer, and onRefresh
		// tells the two apart.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// A visible header means a pull-down refresh from page 1; otherwise the footer was
				// pulled and the next page is loaded.
				if (refreshView.isShownHeader()) {
					loadData(false);
				} else {
					loadData(true);
				}
			}

		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		arguments = getArguments();
		// getArguments must not be null here, so the fragment has to be created with a Bundle.
		type = arguments.getInt("key_share_profit", 0);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销事件接受者
		EventBus.getDefault().unregister(this);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(rootView == null){
			rootView = inflater.inflate(R.layout.activity_listview_notop, null);
			container.setPadding(0, Util.dip2px(getActivity(), 8), 0, 0);
			needLazyLoad = true;
			initListView();
			lazyLoad();
		}
		// A cached root may still be attached to the container of the earlier view, and Android
		// throws if a view that has a parent is added again, so it is detached first.
		ViewGroup parent = (ViewGroup)rootView.getParent();
		if (parent != null) {  
	        parent.removeView(rootView);  
	    }
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	void requestData(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("t", String.valueOf(type));
		params.put("page", "1");
		params.put("user_id", Util.encrypt(UserAccount.getUserId((Context)(getActivity()))));
		cacheParams = new CacheParams(url, params);
		// LoadDataTask looks up the cache key and reports back through displayData, with this
		// fragment acting as its DataOperate.
		LoadDataTask	loadCacheTask = new LoadDataTask(this, PursesHomeResult.class);
		loadCacheTask.execute(new String[]{cacheParams.getCacheKey()});
	}

	@Override
	public void displayData(boolean isFromCache, Buy5Result data) {
		handleResult(isFromCache, (PursesHomeResult)data);
	}

	public void handleResult(boolean isFromcache,PursesHomeResult result) {
		// Uses isLoadingMore as it currently stands, which is false until a load-more runs, so a
		// cached result normally replaces the list.
		appendPurses(result.getPurses());
	}

	@Override
	protected void lazyLoad() {
		// isVisible comes from BaseLazyFragment; the first request needs both the built view and a
		// visible fragment.
		if(needLazyLoad && isVisible){
			LoadingDialog.getInstance(getActivity()).show();
			requestData();
		}
	}


	@Override
	public void loadData(boolean isLoadingMore) {
		this.isLoadingMore = isLoadingMore;
		Map<String, String> params = new HashMap<String, String>();
		params.put("t", String.valueOf(type));
		params.put("page", String.valueOf(isLoadingMore?page+1:1));
		// Only a refresh builds new cache params; a load-more passes the last refresh's page-1
		// params again.
		if(!isLoadingMore){
			cacheParams = new CacheParams(url, params);
		}
		Buy5HttpService.onPost(getActivity(), url, cacheParams, params, responseListener, PursesHomeResult.class);
	}

	/*同步小店财务数据*/
	public void onEventMainThread(SaleEvent event){
		// Status 1 reloads from page 1; any other status is ignored.
		if(event.getStatus() == 1){
			loadData(false);
		}
	}

}
