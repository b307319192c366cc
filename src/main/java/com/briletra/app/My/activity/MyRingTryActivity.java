/*
 * Lists goods loaded from TRY_GOODS_URL, with pull-to-refresh in both directions and deletion of
 * single entries. loadGoods sets up an empty adapter and the refresh listener, then starts a
 * cached load of page 1 through dataOperate. showGoods and stopRefresh bring results into the
 * list. deleteTryGood first records the list position in deletePosition, then posts a delete
 * request whose reply goes to deleteListener.
 */
package com.briletra.app.My.activity;

import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodsListResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRingTryActivity extends BaseActivity{

	//页面标题
	TextView titleView;
	
	//空提示
	TextView emptyHintView;
	
	//列表控件
	PullToRefreshListView listView;
	
	com.briletra.a.My.adapter.TryGoodAdapter adapter;
	
	List<Good> goods;
	
	/**
	 * Holds only the position from the latest deleteTryGood call; a second call before the first
	 * reply overwrites it.
	 */
	int deletePosition;
	
	CacheParams cacheParams;
	
	//页数
	int page = 1;
	
	boolean loading = false;
	
	LoadDataTask.DataOperate dataOperate = new RingTryDataOperate(this);
	
	//删除试戴记录请求回调函数
	PostResponseListener<Buy5Result> deleteListener = new RingTryDeleteListener(this);
	
	//获取试戴过的物品回调函数
	HttpResponseListener<GoodsListResult> goodsListener = new RingTryResponseListener(this);
	
	void loadGoods(){
		titleView.setText("我试戴过的");
		// Starts with an empty list so the adapter has data before the first load returns.
		goods = new ArrayList<Good>();
		adapter = new com.briletra.a.My.adapter.TryGoodAdapter(MyRingTryActivity.this);
		adapter.setGoods(goods);
    	listView.setAdapter(adapter);
    	listView.getRefreshableView().setDividerHeight(Util.dip2px(this, 5));    	 
    	
    	//设置下拉刷新模式
    	listView.setMode(PullToRefreshBase.Mode.BOTH);
    	listView.setOnRefreshListener(new RingTryRefreshListener(this));
    	Map<String,String> params = new HashMap<String, String>();
    	params.put("page","1");
    	// Only page 1 is requested here; the CacheParams key built from the URL and params is what
    	// the load task runs on.
    	cacheParams = new CacheParams(Buy5Interface.TRY_GOODS_URL, params);
	    
		new LoadDataTask(dataOperate,GoodsListResult.class).execute(cacheParams.getCacheKey());
	}
	
	
	
	void showToast(String text){
		ToastUtils.show(this, text);
	}
	
	/**
	 * 删除试戴记录
	 * @param user_try_good_id　试戴记录ID
	 * @param position 列表中的位置
	 */
	public void deleteTryGood(String user_try_good_id,int position){
		Map<String,String> params = new HashMap<String, String>();
		params.put("user_try_good_id", user_try_good_id);
		// Stored before the request is sent, so the position is already set when deleteListener
		// gets the reply.
		deletePosition = position;
		AsyncHttpRequest.onPostRequest(this, Buy5Interface.DELETE_TRY_URL, params, deleteListener, Buy5Result.class);
	}
	
	/**
	 * 显示试戴过的物品列表
	 * @param goods 试戴过的物品列表
	 */
	void showGoods(List<Good> goods){
		// Hands the whole given list to the adapter and redraws.
		adapter.setGoods(goods);
		adapter.notifyDataSetChanged();
	}
	
	void stopRefresh(){
		listView.onRefreshComplete();
	}
	
	void back(){
		finish();
	}

	/**
	 * Closes the screen, for RingTryRetryClickListener.
	 */
	void closePage(){
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我试戴过的页");
        MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我试戴过的页");
		MobclickAgent.onResume(this);
	}
}
