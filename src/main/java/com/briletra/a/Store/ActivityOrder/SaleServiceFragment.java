/*
 * Shows a pull-to-refresh list of orders fetched from one of two order endpoints, which onCreate
 * picks together with a "t" code from the "type_sale_key" argument. The view is inflated once and
 * kept. Its first creation runs initViews and then lazyLoad, which reads the cached first page.
 * onResume, a pull-down or a SaleEvent with status 1 posts a fresh first-page request, and a
 * pull-up posts for the next page. appendOrders merges every result and uses the loadingMore flag
 * from the latest loadData call to decide between replacing and appending.
 */
package com.briletra.a.Store.ActivityOrder;

import android.content.Context;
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
import com.briletra.a.Store.adapter.SaleOrderAdapter;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.account.manager.UserAccount;
import com.briletra.a.bean.Order;
import com.briletra.a.bean.SaleEvent;
import com.briletra.a.common.BaseLazyFragment;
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

public class SaleServiceFragment extends BaseLazyFragment implements LoadDataTask.DataOperate {

	/**
	 * Passed unchanged to the adapter. onCreate overwrites it from the arguments and falls back to
	 * 4097 when the key is absent.
	 */
	private int type_sale_key = 4097;

	PullToRefreshListView listView;

	private SaleOrderAdapter adapter;
	private List<Order> orders;
	private CacheParams cacheParams;
	private Bundle arguments;

	/**
	 * True while the latest request is a load-more. appendOrders reads it to choose between
	 * replacing and appending.
	 */
	boolean loadingMore = false;

	/**
	 * Last page number shown. It is 1 after a refresh and goes up by one for each non-empty
	 * load-more reply.
	 */
	int page = 1;
	private int typeCode = 0;
	private View rootView;

	private String url = "";

	HttpResponseListener responseListener = new SaleServiceResponseListener(this);
	private boolean viewCreated = false;

	/**
	 * Null input changes nothing. An empty load-more reply only shows a toast and keeps page,
	 * while an empty refresh reply clears the list. Example: with page 2, a load-more returning 10
	 * orders adds 10 rows and gives page 3; a refresh returning 5 orders leaves exactly those 5
	 * and sets page to 1.
	 */
	void appendOrders(List<Order> lists) {
		if (lists != null) {
			if (lists.size() == 0 && loadingMore) {
				ToastUtils.show(getActivity(), "没有更多了");
			} else {
				if (!loadingMore) {
					orders.clear();
					page = 1;
				} else {
					page++;
				}
				orders.addAll(lists);
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void initViews() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		orders = new ArrayList<Order>();
		adapter = new SaleOrderAdapter(getActivity(), type_sale_key);
		adapter.setData(orders);
		listView.setAdapter(adapter);
		// BOTH turns on both pull-down refresh and pull-up load-more, and
		// SaleServiceRefreshListener receives both.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new SaleServiceRefreshListener(this));
	}

	/**
	 * Looks up the first page in the local cache, keyed by URL and parameters; the user id goes
	 * through Util.encrypt before it becomes part of the key. loadingMore is left as it is, so
	 * appendOrders treats this result according to the last loadData call.
	 */
	void loadCache() {
		Map<String, String> getParams = new HashMap<String, String>();
		getParams.put("t", String.valueOf(typeCode));
		getParams.put("page", "1");
		getParams.put("user_id", Util.encrypt(UserAccount.getUserId((Context) getActivity())));
		cacheParams = new CacheParams(url, getParams);
		new LoadDataTask(this, OrderResult.class).execute(cacheParams.getCacheKey());
	}

	public void handleResult(boolean load, OrderResult pursureResult) {
		appendOrders(pursureResult.getOrders());
	}

	@Override
	public void displayData(boolean load, Buy5Result buy5Result) {
		// The cast is unchecked, so the task must be created for OrderResult, as loadCache does.
		handleResult(load, (OrderResult) buy5Result);
	}

	@Override
	protected void lazyLoad() {
		if (viewCreated && isVisible) {
			LoadingDialog.getInstance(getActivity()).show();
			loadCache();
		}
	}

	@Override
	public void loadData(boolean loading) {
		loadingMore = loading;
		Map<String, String> getParams = new HashMap<String, String>();
		getParams.put("t", String.valueOf(typeCode));
		// A load-more requests the page after the last one shown and a refresh always requests "1".
		getParams.put("page", String.valueOf(loading ? page + 1 : 1));
		if (!loading) {
			cacheParams = new CacheParams(url, getParams);
		}
		Buy5HttpService.onPost(getActivity(), url, getParams, responseListener, OrderResult.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so SaleEvents arrive for the fragment's
		// whole life, including while its view is detached.
		EventBus.getDefault().register(this);
		arguments = getArguments();
		// Requires arguments to be set. Keys 4097 to 4099 select the after-sale URL and keys 8193
		// to 8196 the seller URL, each with its own "t" code. Any other key leaves url empty and
		// typeCode 0.
		type_sale_key = arguments.getInt("type_sale_key", 4097);
		switch (type_sale_key) {
		case 4097:
			url = Buy5Interface.ORDERS_AFTERSALE_URL;
			typeCode = 0;
			break;
		case 4098:
			url = Buy5Interface.ORDERS_AFTERSALE_URL;
			typeCode = 2;
			break;
		case 4099:
			url = Buy5Interface.ORDERS_AFTERSALE_URL;
			typeCode = 1;
			break;
		case 8193:
			url = Buy5Interface.ORDERS_SELLER_URL;
			typeCode = 0;
			break;
		case 8194:
			url = Buy5Interface.ORDERS_SELLER_URL;
			typeCode = 1;
			break;
		case 8195:
			url = Buy5Interface.ORDERS_SELLER_URL;
			typeCode = 3;
			break;
		case 8196:
			url = Buy5Interface.ORDERS_SELLER_URL;
			typeCode = 2;
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view survives view recreation, so initViews and lazyLoad run only once per
		// instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_listview_notop, null);
			viewCreated = true;
			initViews();
			lazyLoad();
		}
		// A view can have only one parent, so the kept view is detached from its old container
		// before it is reused.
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

	public void onEventMainThread(SaleEvent event) {

		// Any other status is ignored.
		if (event.getStatus() == 1) {
			loadData(false);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (viewCreated && isVisible) {
			loadData(false);
		}
	}
}
