/*
 * Lists either the followers or the followed users of a given user, chosen by the isFans extra,
 * with pull-down reload and pull-up paging. loadData reads the extras, sets the title and URL,
 * builds the list and starts a LoadDataTask keyed by cacheParams. Both pull callbacks rewrite the
 * page in cacheParams and start a new task. Loading and responses go through FansDataOperate and
 * FansResponseListener, both built around this activity, and the adapter gets a FansActionBridge.
 * The remaining methods are plain view updates.
 */
package com.briletra.app.My.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.My.adapter.MyFansAdapter;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Api;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.result.HomeResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFansActivity extends BaseActivity {

	TextView				hintView;

	PullToRefreshListView	listView;
	TextView				titleView;

	private final String	tag				= getClass().getSimpleName();

	/**
	 * Page last requested: pull-down resets it to 1 and pull-up adds one.
	 */
	int						page			= 1;

	boolean					isFans			= true;
	boolean					isOwner			= true;

	/**
	 * Set true on pull-up and false on pull-down; the first load from loadData keeps the default
	 * false.
	 */
	boolean					loadingMore		= false;

	private MyFansAdapter	adapter;

	LoadDataTask.DataOperate				dataOperate		= new FansDataOperate(this);
	HttpResponseListener<HomeResult>		responseListener	= new FansResponseListener(this);

	List<User>				users;

	String					userId;

	CacheParams				cacheParams;

	String					requestUrl;

	void loadData() {
		// Runs before mBundle is read below.
		this.getData();
		userId = mBundle.getString("user_id");
		isFans = mBundle.getBoolean("isFans");
		// These overwrite the field defaults of true.
		isOwner = mBundle.getBoolean("isOwner");
		if (isFans) {
			// isOwner only picks the title wording; the URL depends on isFans alone.
			String title = isOwner ? "我的粉丝" : "TA的粉丝";
			titleView.setText(title);
			requestUrl = Buy5Interface.MY_FANS_URL;
		} else {
			String title = isOwner ? "我的关注" : "TA的关注";
			titleView.setText(title);
			requestUrl = Buy5Interface.MY_FOLLOWS_URL;
		}
		// initList runs before the first task, so the adapter and the users list exist before any
		// data is requested.
		initList();
		Map<String, String> params = new HashMap<String, String>();
		// The pull callbacks change only the page, through putParam, so every later request goes
		// to this same URL.
		cacheParams = new CacheParams(requestUrl, params);
		// The user id is passed through Util.encrypt before it is sent.
		params.put("user_id", Util.encrypt(userId));
		params.put("page", "1");
		// The task receives only the cache key built from the URL and params.
		new LoadDataTask(dataOperate, HomeResult.class).execute(cacheParams.getCacheKey());
	}
	
	void back() {
		onBackPressed();
	}

	void initList() {
		FansActionBridge actionBridge = new FansActionBridge(this);
		users = new ArrayList<User>();
		adapter = new MyFansAdapter(this, actionBridge);
		adapter.setUsers(users);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				loadingMore = false;
				// Example: after two pull-ups page is 3; a pull-down sets it back to 1 and
				// requests page 1.
				page = 1;
				cacheParams.putParam("page", page + "");
				new LoadDataTask(dataOperate, HomeResult.class)
						.execute(cacheParams.getCacheKey());
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				loadingMore = true;
				page += 1;
				cacheParams.putParam("page", page + "");
				new LoadDataTask(dataOperate, HomeResult.class)
						.execute(cacheParams.getCacheKey());
			}
		});
	}

	public void followUser(User user, boolean isfollow, TextView txtFollow,
			TextView txtFans) {
		// Buy5Api receives only the user id; isfollow and the two views go to the
		// FollowResultListener along with this activity.
		Buy5Api.followUser(this, user.getUser_id(), new FollowResultListener(
				this, isfollow, txtFollow, txtFans));
	}

	void stopRefreshing() {
		listView.onRefreshComplete();
	}

	public interface FollowListener {
		void onFollow(User user, boolean isFollow, TextView txtFollow,
				TextView txtFans);
	}

	void updateUsers(List<User> users) {
		adapter.setUsers(users);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Exactly one of the two views stays visible: true shows fansBtn, false shows followBtn.
	 */
	void updateFollowButton(boolean follow, TextView followBtn, TextView fansBtn) {
		if (follow) {
			followBtn.setVisibility(View.GONE);
			fansBtn.setVisibility(View.VISIBLE);
		} else {
			followBtn.setVisibility(View.VISIBLE);
			fansBtn.setVisibility(View.GONE);
		}
	}

	void showToast(String msg) {
		ToastUtils.show(this, msg);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的粉丝页");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的粉丝页");
		MobclickAgent.onResume(this);
	}
}
