/*
 * Shows one kind of message, chosen by "type" in mBundle, in a pull-to-refresh list. loadMessages
 * must run after the views are bound. It calls readArguments to read type and title, then
 * setupList to pick the adapter for that type and install the refresh listener, and then starts a
 * cached load of page 1 through dataOperate. Pulling down or up calls dataOperate.loadData with
 * false or true, and showMessages and stopRefresh update the list. The page name derived from type
 * is reported in onResume and onPause.
 */
package com.briletra.app.My.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.My.adapter.AtMeAdapter;
import com.briletra.a.My.adapter.LikeNoticeAdapter;
import com.briletra.a.My.adapter.MyCommentAdapter;
import com.briletra.a.My.adapter.NotifyAdapter;
import com.briletra.a.bean.Message;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.MessageResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNotifyActivity extends BaseActivity {

	//返回按钮
	ImageView backButton;
	
	//消息列表
	PullToRefreshListView listView;
	
	//页数
	int page = 1;
	
	/**
	 * Defaults to 1 and is replaced in readArguments; each value from 1 to 4 selects an adapter
	 * and a page name.
	 */
	int type = 1;
	
	//页面标题
	TextView titleView;
	
	Buy5Adapter adapter;
	
	List<Message> messages;
	
	CacheParams cacheParams;
	
	//页面标题
	private String title = "";
	
	//统计页面标题
	private String tabName = "";
	
	LoadDataTask.DataOperate dataOperate = new NotifyDataOperate(this);
	
	//消息通知查看回调函数
	HttpResponseListener<MessageResult> messageListener = new NotifyResponseListener(this);
	
	//正在加载数据
	boolean loading = false;
	
	private void readArguments(){    	
    	
    	//获取数据
    	type = mBundle.getInt("type",1);
    	
    	title = mBundle.getString("title");
    	
    	titleView.setText(title);
    	
    	// Maps the type to the page name used for analytics; a value outside 1 to 4 leaves tabName
    	// empty.
    	switch (type) {
		case 1:
			tabName = "@我的页";
			break;
		case 2:
			tabName = "评论页";
			break;
		case 3:
			tabName = "喜欢页";
			break;
		case 4:
			tabName = "系统消息页";
			break;
		default:
			break;
		}
    	
    	// Only the system notice page (type 4) keeps the default divider; the others get a 5dp
    	// gap.
    	if(!"系统消息页".equals(tabName)){
    		listView.getRefreshableView().setDividerHeight(Util.dip2px(this, 5));    	    
    	}
    } 
    
    void loadMessages(){
    	// readArguments must come first, because setupList and the "t" parameter both depend on
    	// the type it sets.
    	readArguments();
    	setupList();
		Map<String, String> params = new HashMap<String, String>();
		params.put("t", ""+type);
		params.put("page", "1");
		cacheParams = new CacheParams(Buy5Interface.USERS_MESSAGES_URL, params);
		new LoadDataTask(dataOperate,MessageResult.class).execute(cacheParams.getCacheKey());
	}
	
	void showToast(String text){
		ToastUtils.show(this, text);
	}
	
	void showMessages(List<Message> messages){
		// A null or empty list leaves the adapter and what it shows unchanged.
		if(messages != null && messages.size() != 0){
			adapter.setData(messages);
			adapter.notifyDataSetChanged();
		}
	}
	
	void stopRefresh(){
		listView.onRefreshComplete();
	}
	
	void back(){
		finish();
	}
	
	void setupList(){
		messages = new ArrayList<Message>();
		switch (type) {
		case 1:	
			adapter = new AtMeAdapter(this);
			break;
		case 2:	
			adapter = new MyCommentAdapter(this);
			break;
		case 3:	
			adapter = new LikeNoticeAdapter(this);
			break;
		case 4:
			adapter = new NotifyAdapter(this);
			break;
		}
		adapter.setData(messages);
		listView.setAdapter(adapter);
	    // 设置下拉刷新模式两者都有
	    listView.setMode(PullToRefreshBase.Mode.BOTH);
	    
	    listView.setOnRefreshListener(new RefreshListener());
	}
	
	/**
	 * Pulling down updates the last-updated label and passes false to loadData; pulling up passes
	 * true.
	 */
	class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

		//下拉刷新时触发
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {			
			String label = getResources().getString(
					R.string.xlistview_header_last_time)
					+ Util.getRefreshTime();
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			dataOperate.loadData(false);
		}

		//上拉加载更多触发
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			dataOperate.loadData(true);					
		}		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tabName);
        MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tabName);
		MobclickAgent.onResume(this);
	}
}
