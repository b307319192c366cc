/*
 * Shows new followers and recommended people in one list. loadFans reads the "user_id" intent
 * extra and starts a cached load of page 1 from MY_FANS_URL through dataOperate. showFansHeader
 * turns a fans result into a header with a grid of users, adds it to the list, and then calls
 * loadRecommended, whose reply goes to recommendListener. showRecommended then puts the
 * recommended users in the list body. userId is set by loadFans and read by loadRecommended, so
 * loadFans must run first. followUser sends follow requests, and showFollowResult restyles the
 * pressed button.
 */
package com.briletra.app.My.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.My.adapter.NewFriendsAdapter;
import com.briletra.a.Topic.adapter.TopicUserAdapter;
import com.briletra.a.Topic.entity.TuijianFriendsResult;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.entity.UsersResult;
import com.briletra.a.chat.widget.ExpandGridView;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Api;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tag field takes the running class's simple name, which is "MyNewFriendsActivity_" when that
 * subclass is the started instance.
 */
public class MyNewFriendsActivity extends BaseActivity {

	//调试日志
	private String tag = getClass().getSimpleName();
	
	//我的粉丝列表
	ListView listView;
	//页面标题
	TextView titleView;
	//粉丝列表头部是否待加载
	boolean headerPending = true;
	boolean loading = false;
	
	/**
	 * Set by loadFans from the intent and reused by loadRecommended; both requests send it through
	 * Util.encrypt.
	 */
	String userId;
	
	//缓存参数
	CacheParams cacheParams;
	
	//查看我的粉丝接口
	HttpResponseListener<UsersResult> fansListener = new NewFriendsResponseListener(this);
	
	/**
	 * Drives the cached page-1 load started in loadFans; like both listeners, it is built holding
	 * this activity.
	 */
	LoadDataTask.DataOperate dataOperate = new NewFriendsDataOperate(this);
	
	//加载推荐朋友接口
	HttpResponseListener<TuijianFriendsResult> recommendListener = new NewFriendsRecommendListener(this);
	
	//推荐的人列表
	private List<User> users;
	
	//话题用户列表
	private TopicUserAdapter friendsAdapter;
	
	//屏幕宽度
	private int screenWidth;
	
	/**
	 * 设置关注的人的按钮状态
	 * @param followed 是否已经关注
	 * @param followView 关注按钮对象
	 */
	private void setFollowState(int followed ,TextView followView){
		// Only 1 counts as followed; 0 or any other value gets the add-follow style.
		if(followed == 1){
			followView.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbox_focus));
			followView.setTextColor(getResources().getColor(R.color.home_color));
			followView.setText(getString(R.string.focused));
		}else{
			followView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_violet));
			followView.setTextColor(getResources().getColor(R.color.publish));
			followView.setText(getString(R.string.focus_add));
		}
	}
	
	void loadFans(){
		userId = getIntent().getStringExtra("user_id");
		Log.i(tag,userId);
		titleView.setText("新的朋友");
		Map<String,String> params = new HashMap<String, String>();
		// The id is sent encrypted and only page 1 is requested; the CacheParams built from the
		// URL and these params supply the key the load task runs on.
		params.put("user_id", Util.encrypt(userId));
		params.put("page", "1");
		cacheParams = new CacheParams(Buy5Interface.MY_FANS_URL, params);
		new LoadDataTask(dataOperate,UsersResult.class).execute(cacheParams.getCacheKey());
	}
	
	
	/**
	 * 加载推荐的朋友到页面
	 * @param result 推荐的朋友结果
	 */
	void showRecommended(TuijianFriendsResult result){
		// Builds a fresh NewFriendsAdapter over the result's users and sets it on the list,
		// replacing any earlier adapter.
		users = result.getUsers();
		NewFriendsAdapter adapter = new NewFriendsAdapter(this,users);
		listView.setAdapter(adapter);
	}
	
	/**
	 * 列表头部
	 * @param result 我的粉丝结果
	 */
	void showFansHeader(UsersResult result){
		View headerView = View.inflate(this, R.layout.item_new_friends_head, null);
		RelativeLayout fansView = (RelativeLayout)headerView.findViewById(R.id.rl_fans);		
    	fansView.setOnClickListener(new FansOpenClickListener(MyNewFriendsActivity.this));
    	TextView searchView = (TextView)headerView.findViewById(R.id.tv_find_friends);
    	
    	searchView.setOnClickListener(new FindFriendsClickListener(MyNewFriendsActivity.this));
    	
    	// Column count is the width left after a 20dp margin, divided by a 45dp cell and rounded
    	// down. For example, a 1080 px screen with dip2px giving 60 and 135 yields (1080 - 60) /
    	// 135 = 7. The same number sizes both the adapter and the grid.
    	screenWidth = Util.getScreenWidth(this);
    	//计算显示列数
    	int columnNumber = (screenWidth - Util.dip2px(this, 20))/Util.dip2px(this, 45);
       	
    	friendsAdapter = new TopicUserAdapter(this,result.getUsers(),columnNumber);
    	ExpandGridView friendsView = (ExpandGridView)headerView.findViewById(R.id.egv_fans);
        friendsView.setNumColumns(columnNumber);
    	friendsView.setAdapter(friendsAdapter);
    	
    	TextView hintView = (TextView) headerView.findViewById(R.id.tv_show_hint);
    	// The hint shows only when the fans result has no users.
    	if(friendsAdapter.getCount() > 0){
    		hintView.setVisibility(View.GONE);
    	}else{
    		hintView.setVisibility(View.VISIBLE);
    	}
    	
      	// Each call adds one more header view to the list.
      	listView.addHeaderView(headerView);
      	
      	// Marked done here; onDestroy sets it back to true.
      	headerPending = false;
      	
      	//加载推荐用户
     	loadRecommended();
	}
	
	void showToast(String text){
		Util.showToast(this, text);
	}
	
	void showFollowResult(String result,int followedPerson, TextView followView){
		showToast(result);
		// The toast comes first, then the button is restyled by setFollowState's rule, where 1
		// means followed.
		setFollowState(followedPerson,followView);		
	}
	
	/**
	 * 关注用户
	 * @param userId 用户ID
	 * @param followView 关注控件
	 */
	public void followUser(String userId,TextView followView){
		// Each call builds its own FollowResultHandler holding the pressed followView, so no
		// button state is kept on the activity.
		FollowResultHandler handler = new FollowResultHandler(this,followView);
		Buy5Api.followUser(this, userId, handler);		
	}
	
	void loadRecommended(){	
		// Starts from Util.getParamsMap rather than an empty map, unlike loadFans, then adds the
		// encrypted userId that loadFans stored.
		Map<String,String> params = Util.getParamsMap(this);
		params.put("user_id", Util.encrypt(userId));
		Buy5HttpService.onPost(this, Buy5Interface.USERS_TUIJIAN_FRIENDS_URL, params, recommendListener, TuijianFriendsResult.class);	
		
	}
	
	void back(){
		finish();
	}
	
	@Override
    protected void onDestroy() {
    	super.onDestroy();
    	headerPending = true;
    }
	
	@Override
	public void onPause() {
		super.onPause();
		// The same page name goes to onPageStart in onResume, so each page end matches its start.
		MobclickAgent.onPageEnd("新的朋友页");
        MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("新的朋友页");
		MobclickAgent.onResume(this);
	}

}
