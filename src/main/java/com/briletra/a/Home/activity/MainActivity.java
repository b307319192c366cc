/*
 * Hosts the app's five bottom tabs, each a fragment class with its own icon and title, and ties
 * the last tab ("我的") to login state and a sliding menu. Tab setup runs through initCreate,
 * guarded by a global flag. Choosing the last tab launches login when signed out and enables
 * sliding; choosing any other tab records its index and disables sliding. Login results, EventBus
 * MainEvents and onResume then switch tabs and close the menu, and onResume also updates the red
 * dot on the last tab from cached notice JSON.
 */
package com.briletra.a.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.http.Json4Buy5Object;
import com.android.util.IntentUtils;
import com.briletra.app.Shop.activity.ShopHomeFragment_;
import com.briletra.a.Tools.activity.ToolsHomeFragment_;
import com.briletra.app.Topic.activity.TopicHomeFragment_;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.bean.MainEvent;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseFragmentActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.personal.PersonalFragment_;
import com.briletra.a.result.NoticeMenu;
import com.briletra.a.result.UsersNoticeResult;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 主页
 * 
 */
public class MainActivity extends BaseFragmentActivity {
	Buy5FragmentTabHost mTabHost;

	// 切换的fragment
	private Class[] mTabFragment = { HomeFragment_.class, TopicHomeFragment_.class, ShopHomeFragment_.class,
			ToolsHomeFragment_.class, PersonalFragment_.class };

	// 切换的图标
	private int[] mTabIcon = { R.drawable.btn_home, R.drawable.btn_group, R.drawable.btn_shop, R.drawable.btn_tool, R.drawable.btn_me };

	// 切换的标签说明
	String[] mTabTitle = { "资讯","圈子" ,  "购物", "工具", "我的"};

	private LayoutInflater layoutInflater;

	// 收到返回首页事件后，在onResume中切回首页
	private boolean isBackHome = false;

	private static int solveAA = 0;

	/**
	 * Last tab chosen other than "我的", restored when the login screen returns -1001; only the
	 * tab-change listener writes it.
	 */
	int currentTab = 0;

	// 获取tabitem view
	private View getTabItemView(int index) {
		// Inflated with no parent so the tab widget can attach it. index must be valid in mTabIcon
		// and mTabTitle, which run parallel to mTabFragment.
		View view = layoutInflater.inflate(R.layout.app_tab_indicator, null);

		ImageView img = (ImageView) view.findViewById(R.id.iv_tab_icon);
		img.setImageResource(mTabIcon[index]);

		TextView text = (TextView) view.findViewById(R.id.tv_tab_title);
		text.setText(mTabTitle[index]);
		return view;
	}

	private void init() {
		layoutInflater = LayoutInflater.from(this);
		mTabHost = (Buy5FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		// Tab ids are the titles themselves, so the last title marks the tab that needs login, and
		// titles must stay unique.
		mTabHost.setNeedLoginTabId(mTabTitle[mTabTitle.length - 1]);

		int count = mTabFragment.length;

		for (int i = 0; i < count; i++) {
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabTitle[i]).setIndicator(getTabItemView(i));
			mTabHost.addTab(tabSpec, mTabFragment[i], null);
			mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.app_tab_bg);
		}

		// A local variable separate from the field. getInt gives 0 when loginType is absent, so
		// the first tab opens unless loginType is 1, which opens index 4.
		int currentTab = 0;
		Bundle b = getIntent().getExtras();
		if (b != null) {
			if (b.getInt("loginType") == 1) {

				currentTab = mTabTitle.length - 1;
			}
		}

		mTabHost.setCurrentTab(currentTab);
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				if (tabId.equals(mTabTitle[mTabTitle.length - 1])) {
					if (!AccountUtil.isLoggedIn(MainActivity.this)) {
						// Request code 1007 is handled in onActivityResult, which refreshes after
						// a successful login.
						IntentUtils.startActivityForResult(MainActivity.this, LoginActivity_.class, null, 1007);
					}
					refreshSlidingFragment();
					mSlidingMenu.setSlidingEnabled(true);
					mSlidingMenu.setTouchModeAbove(0);
				} else {
					// Recorded so a cancelled login can return to this tab.
					MainActivity.this.currentTab = mTabHost.getCurrentTab();
					mSlidingMenu.setSlidingEnabled(false);
					mSlidingMenu.setTouchModeAbove(2);
				}
			}
		});
		Util.loadLaucherRes(this);// 获取小红点内容
	}

	void initCreate() {
		// The flag is set to -1 before init, so tab setup runs only while the global value is 0,
		// even if the activity is created again.
		if (AppGlobal.getInstance().getSolveAA() == 0) {
			AppGlobal.getInstance().setSolveAA(-1);
			init();
		}

		// 保存极光推送要用到的alias
		Util.saveJPushAlias(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == -1001) {// 未登录返回时回到之前的标签并关闭侧滑菜单
			mTabHost.setCurrentTab(currentTab);
			if (mSlidingMenu.isMenuShowing()) {
				mSlidingMenu.toggle();
			}
		}
		if (resultCode == RESULT_OK) {
			if (requestCode == 1010) {// 退出登录时关闭menu
				if (mSlidingMenu.isMenuShowing()) {
					mSlidingMenu.toggle();
				}
				AccountUtil.logout(MainActivity.this);
			}
			if (requestCode == 1007) {// 登陆后更新数据
				// Passes the 我的 tab id to the tab host again now that the user is logged in, then
				// refreshes the menu contents.
				mTabHost.onTabChanged(mTabTitle[mTabTitle.length - 1]);
				refreshSlidingFragment();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.openActivityDurationTrack(false);
		// Registered here and unregistered in onDestroy; both onEvent and onEventMainThread
		// receive each MainEvent.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Delivered on the posting thread, so it only sets a flag, and onResume does the tab switch on
	 * the UI thread.
	 */
	public void onEvent(MainEvent event) {
		if (event.getStatus() == MainEvent.MainStatus.MAIN_BACK_HOME) {
			isBackHome = true;
		}
	}

	public void onEventMainThread(MainEvent event) {
		MainEvent.MainStatus m = event.getStatus();
		switch (m) {
		case MAIN_CLOSE_SLIDING:
			if (mTabHost.getCurrentTab() == mTabTitle.length - 1) {// 在“我的”标签时关闭侧滑菜单
				if (mSlidingMenu.isMenuShowing()) {
					mSlidingMenu.toggle();
				}
			}
			break;
		case MAIN_UPDATE_SLIDING:
			refreshSlidingFragment();
			break;
		case MAIN_LOGIN:
			mTabHost.setCurrentTab(mTabTitle.length - 1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// On the first tab, the sliding menu is closed on return if it was left open.
		if (mTabHost.getCurrentTab() == 0) {
			if (mSlidingMenu.isMenuShowing())
				mSlidingMenu.toggle();
		}

		// Cleared after use, so each MAIN_BACK_HOME event switches to the first tab once.
		if (isBackHome) {
			mTabHost.setCurrentTab(0);
			isBackHome = false;
		}
		showOrHideNotifyPoint();
	}

	public void showOrHideNotifyPoint() {
		Util.loadLaucherRes(this);
		// The red dot is inside the last tab's indicator view.
		ImageView iv = (ImageView) mTabHost.getTabWidget().getChildAt(mTabTitle.length - 1).findViewById(R.id.iv_notify_point);
		String res = Util.getLaucherRes(this);
		UsersNoticeResult result = Json4Buy5Object.fromJson(res, UsersNoticeResult.class);
		// A JSON string that parses to nothing, or a result without a notice block, both hide the
		// dot.
		if (result == null) {
			iv.setVisibility(View.GONE);
		} else {
			NoticeMenu noticeMenu = result.getNotice();
			if (noticeMenu == null) {
				iv.setVisibility(View.GONE);
			} else {
				// Sum of four counters. For example, at 0, comment 2, collect 0 and sys 1 give 3
				// and show the dot, while all zeros hide it.
				int total = noticeMenu.getAt() + noticeMenu.getComment() + noticeMenu.getCollect();
				total += noticeMenu.getSys();
				if (total > 0) {
					iv.setVisibility(View.VISIBLE);
				} else {
					iv.setVisibility(View.GONE);
				}
			}
		}
	}
}
