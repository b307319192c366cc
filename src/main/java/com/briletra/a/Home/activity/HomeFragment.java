/*
 * Builds the home tab: a pull-to-refresh list of latest topics topped by a header with a banner
 * gallery that switches on its own, a row of stone images, a best-value goods card, weekly users
 * and the weekly topic, plus a second list of followed topics shown only after login. onCreateView
 * inflates the layout once and runs init, which wires both tabs and starts a LoadDataTask keyed by
 * the latest list's cache key. The DataOperate objects post requests, and their HTTP listeners
 * advance the page counters and call displayData, which rebuilds the header and fills the
 * adapters. currTab, read by the tab switcher, the scroll listeners and the double-tap handler,
 * picks which list they act on; login, share and delete results come back through onActivityResult
 * by request code.
 */
package com.briletra.a.Home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.http.LoadDataTask;
import com.android.http.LoadDataTask.DataOperate;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.imageloader.Buy5ImageLoader;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.ui.widget.FocuseCircleView;
import com.android.ui.widget.HeaderGallery;
import com.android.util.IntentUtils;
import com.android.util.Logs;
import com.android.util.ToastUtils;
import com.briletra.a.Home.adapter.HomeTopicAdapter;
import com.briletra.a.Home.adapter.HomeTopicFollowAdapter;
import com.briletra.a.Shop.adapter.BannerAdapter;
import com.briletra.app.Topic.activity.ShareActivity_;
import com.briletra.app.Topic.activity.TopicSearchActivity_;
import com.briletra.a.Topic.entity.Banner;
import com.briletra.a.Topic.entity.CreateCollectResult;
import com.briletra.a.Topic.entity.HomeFollowsResult;
import com.briletra.a.Topic.entity.HomeListResult;
import com.briletra.a.Topic.entity.Stone;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.TopicResult;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.view.NewsTitleTextView;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.account.util.AccountUtil;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseTabFragment;
import com.briletra.a.common.Buy5Api;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.app.Shop.activity.BrandsListActivity_;
import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.a.Certificate.activity.WelcomeCaptureActivity_;
import com.briletra.a.personal.PersonalActivity_;
import com.makeramen.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.zbar.lib.CaptureActivity_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseTabFragment {

	private static final String TAG = "HomeFragment";
	/**
	 * Root view kept across onCreateView calls so the layout is inflated and init runs only once
	 * per fragment instance.
	 */
	private View view;


	private HeaderGallery focusGallery;
	private BannerAdapter focusGalleryAdapter;
	
	/**
	 * Screen width in pixels; the banner gallery and the best-value card both get a height of this
	 * divided by 2.42.
	 */
	private int mScreenWidth;

	RelativeLayout top_bar, ll_label;
	ImageButton ibtn_top;
	private View topView;

	private RelativeLayout focusHeadDesc;

	List<Banner> banners;// 焦点图广告

	List<Topic> latest_topics ;// 最新的话题
	List<Topic> follow_topics ;// 关注的话题列表
	List<String> focusImages;// 焦点图片地址
	
	HomeTopicAdapter baiAdapter;
	private HomeTopicFollowAdapter topicFollowAdapter;
	PullToRefreshListView ls_bai; // 最新话题列表

	TextView tv_show_hint, tv_best_vote, tv_best_disvote, tv_best_vote_count, tv_description, tv_name, tvBrand, tvCertify, tv_best_title, tv_best_percent, tv_best_price;
	ProgressBar pb_percent;
	RelativeLayout rl_week_topic;
	private LinearLayout ll_week_users;
	View v_line;
	PullToRefreshListView ls_follow; // 关注话题列表
	LinearLayout llBrand, llCertify;
	LinearLayout mGallery;

	CacheParams cacheParams;

	/**
	 * Set once any latest-list data has been displayed; while false, init shows the hint view and
	 * starts the initial cached load.
	 */
	boolean hasLoadBaiData = false;
	private boolean hasLoadFollowData = false;
	private boolean isFirstIn = true;
	List<User> week_users;//用户列表
	Topic week_topic;// 本周话题
	Good good;//最有价值折扣
	List<Stone> stones;// 宝石列表
	FocuseCircleView focusPoint;
	private List<String> imageUrls;
	LinearLayout ll_home_top_fast;
	
	FrameLayout fl_best;
	LinearLayout ll;
	ImageView iv_best_bg;
	ImageView iv_cover;
	/**
	 * Number of top-bar touches counted so far toward a double tap; returnTop resets it to 0 after
	 * every second touch.
	 */
	int count;

	long firClick;
	long secClick;

	/**
	 * 0 while the latest tab is shown, 1 while the follow tab is shown.
	 */
	int currTab = 0;

	/**
	 * Set on both topic lists. The pull-to-refresh list hands it to its inner ListView, where it
	 * takes the place of the header's listener, so it carries the same rule: the back-to-top
	 * button follows the latest list's position, and only while that tab is current.
	 */
	OnScrollListener scrollListener = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView listView, int scrollState) {
			if (currTab != 0) {
				return;
			}
			// Shows the button once position 3 or later is visible and hides it only when the
			// first visible position is below 3, so a state matching neither branch keeps its
			// current visibility.
			if (listView.getLastVisiblePosition() >= 3) {
				ibtn_top.setVisibility(View.VISIBLE);
			} else if (listView.getFirstVisiblePosition() < 3) {
				ibtn_top.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};
	
	
	/**
	 * Order matters here: the header views must exist and be added to the list before
	 * initBaiListView sets its adapter, which older Android versions require, and both adapters
	 * must exist before the first load can deliver data.
	 */
	void init() {
		Logs.v("HomeFragment", "init");
		ls_bai.setVisibility(View.VISIBLE);
		ls_follow.setVisibility(View.GONE);
		tv_show_hint.setVisibility(View.GONE);
		v_line.setVisibility(View.GONE);
		// On the first pass the label for currTab gets the selected color and underline before any
		// tab is clicked.
		if(isFirstIn){
			setTextSel(currTab);
		}
		ll_label.getChildAt(0).setOnClickListener(new MyOnClickListener(0));
		ll_label.getChildAt(1).setOnClickListener(new MyOnClickListener(1));	
		initData();
		initHeaderView();
		initBaiListView();
		initFollowListView();
		// Starts the first load from the cache key of the latest list; cacheParams built here is
		// the same object later passed to every latest-list POST.
		if (hasLoadBaiData == false) {
			tv_show_hint.setVisibility(View.VISIBLE);
			tv_show_hint.setText("");
			cacheParams = new CacheParams(Buy5Interface.HOMES_LIST_URL,null);
			new LoadDataTask(baiOperate, HomeListResult.class).execute(cacheParams.getCacheKey());
		}

		top_bar.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the press counts, so each tap on the top bar adds exactly one to the
				// double-tap counter; returning true consumes the whole gesture.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					returnTop();
				}
				return true;
			}
		});
	}
	
	/**
	 * Loads and shows the latest-topics list; loadData records the mode in mIsLoadMoreBai so the
	 * HTTP listener and notifyBaiAdapter know whether to append or replace.
	 */
	DataOperate baiOperate = new DataOperate<HomeListResult>() {

		@Override
		public void loadData(boolean isLoadMore) {
            mIsLoadMoreBai = isLoadMore;
            String loadUrl = "";
            Map<String , String > params = new HashMap<String, String>();
            // A refresh asks the home list address with no page, which returns header data and the
            // first topics; load-more asks the topics address for the next page, e.g. after page 2
            // it sends page "3".
            if(!isLoadMore){
            	loadUrl = Buy5Interface.HOMES_LIST_URL;
            }else {
				loadUrl = Buy5Interface.HOMES_TOPICS_URL;
				params.put("page", "" +(baiTopicPage + 1));
			}
           Buy5HttpService.onPost(getActivity(), loadUrl, cacheParams, params, loadBaiDataListener, HomeListResult.class);
		}

		@Override
		public void displayData(boolean isLoadMore, HomeListResult d) {
			// Load-more results are appended; a full reload, from the cache or the server,
			// replaces the header and the list.
			tv_show_hint.setVisibility(View.GONE);
			if(!isLoadMore){
				banners = d.getBanners();
				stones = d.getStones();
				week_users = d.getWeek_users();
				week_topic = d.getWeek_topic();
				good = d.getGood();
				updateHeaderView();
				// The list is cleared only here, so a refresh replaces the topics while load-more
				// appends to them.
				latest_topics.clear();
				notifyBaiAdapter(d.getLatest_topics());
			}else{
				notifyBaiAdapter(d.getTopics());
			}
			hasLoadBaiData = true;
		}
	};

	HttpResponseListener<HomeListResult> loadBaiDataListener = new HttpResponseListener<HomeListResult>() {
		@Override
		public void onSuccess(HomeListResult d, boolean m) {
			// Only a response whose flag is false advances the page counter and is displayed; in
			// both cases the pull-to-refresh indicator is stopped.
			if (m == false) {
				// A refresh resets the counter to 1; a load-more moves it one page forward, e.g. 2
				// becomes 3 before the data is shown.
				baiTopicPage = mIsLoadMoreBai?baiTopicPage +1 : 1;
				baiOperate.displayData(mIsLoadMoreBai, d);
			}
			ls_bai.onRefreshComplete();
		}

		@Override
		public void onFailure(int s, String msg) {
			LoadingDialog.getInstance(getActivity()).dismiss();
			// A failure carrying this fixed message also opens the login screen before the message
			// is shown as a toast.
			if ("请先登录".equals(msg)) {
				Util.goToLogin(getActivity());
			}
			toastMsg(msg);
			ls_bai.onRefreshComplete();
		}

	};
	/**
	 * Last page of latest topics counted as loaded; load-more requests this plus one.
	 */
	int baiTopicPage = 1;
	boolean mIsLoadMoreBai = false;
	
	void loadBaiData(boolean isLoadMore) {
		baiOperate.loadData(isLoadMore);
	}

	/**
	 * Appends the topics and refreshes the adapter; a null list changes nothing.
	 */
	void notifyBaiAdapter(List<Topic> d) {
		if (d != null) {
			// An empty page undoes the increment made in onSuccess, e.g. a load-more for page 3
			// that returns nothing sets the counter back to 2; on load-more it then only toasts
			// that there is nothing more.
			if (d.size() == 0) {
				baiTopicPage--;
				if (mIsLoadMoreBai ) {
					toastMsg("没有更多了");
					return;
				}
			}
			latest_topics.addAll(d);
			baiAdapter.setData(latest_topics);
			baiAdapter.notifyDataSetChanged();
		}
	}
	void notifyFollowAdapter(List<Topic> d) {
		// A null list changes no data; the hint is shown only when the adapter is empty and no
		// page beyond the first has been counted.
		if (d == null) {
			if(topicFollowAdapter.getCount()>0 ||followPage>1){
				tv_show_hint.setVisibility(View.GONE);
			}else{
				tv_show_hint.setVisibility(View.VISIBLE);
			}
			return;
		} else {
			// Same empty-page rule as notifyBaiAdapter: the counter moves back one and a load-more
			// just toasts.
			if (d.size() == 0) {
				followPage--;
				if (mIsLoadMoreFollow ) {
					toastMsg("没有更多了");
					return;
				}
			}
			follow_topics.addAll(d);
			topicFollowAdapter.setData(follow_topics);
			topicFollowAdapter.notifyDataSetChanged();
		}
	}

	private void initBaiListView() {
		// Mode BOTH enables pull-down to refresh from the top and pull-up to load the next page at
		// the bottom.
		ls_bai.setMode(Mode.BOTH);
		ls_bai.setOnScrollListener(scrollListener);
		ls_bai.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.xlistview_header_last_time) + Util.getRefreshTime());
				loadBaiData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadBaiData(true);
			}
		});
		// Adapter and backing list are created here, after init has added the header view, so the
		// header sits above the first topic.
		latest_topics = new ArrayList<Topic>();
		baiAdapter = new HomeTopicAdapter(getActivity(),this);
		baiAdapter.setData(latest_topics);
		ls_bai.setAdapter(baiAdapter);

	}

	/**
	 * The follow list's refresh relies on followCacheParams, which is first built in isLoginSuc.
	 */
	private void initFollowListView() {
		follow_topics = new ArrayList<Topic>();
		topicFollowAdapter = new HomeTopicFollowAdapter(getActivity(), this);
		topicFollowAdapter.setData(follow_topics);
		
		ls_follow.setOnScrollListener(scrollListener);

		ls_follow.setAdapter(topicFollowAdapter);
		// Dividers are removed by setting their height to 0, as for the latest list.
		ls_follow.getRefreshableView().setDividerHeight(0);

		ls_follow.setMode(Mode.BOTH);
		ls_follow.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.xlistview_header_last_time) + Util.getRefreshTime());
				followOperate.loadData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				followOperate.loadData(true);
			}
		});

	}

	/**
	 * Click handler dispatched by view id: the search icon opens topic search, the back-to-top
	 * button scrolls the latest list smoothly to position 0 but only while that tab is current.
	 */
	void goToSearch(View v){
		switch (v.getId()) {
		case R.id.iv_search:
			MobclickAgent.onEvent(mActivity, "i_search");
			Intent intent = new Intent(getActivity(), TopicSearchActivity_.class);
			IntentUtils.startActivity(getActivity(), intent);
			break;
		case R.id.ibtn_top:
			if(currTab == 0){
				MobclickAgent.onEvent(getActivity(), "i_back_top");
				ls_bai.getRefreshableView().smoothScrollToPosition(0);
			}
			break;
		default:
			break;
		}
	}
	

	/**
	 * Finds the dot indicator; the gallery touch listener returns false, so every touch still
	 * reaches the gallery's own handling.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void initSwitchPoint(View view) {
		focusPoint = (FocuseCircleView) view.findViewById(R.id.focus_point);
		focusGallery.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return false;
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Fresh empty lists so the header updaters can iterate before the first response arrives.
		latest_topics = new ArrayList<Topic>();
		stones = new ArrayList<Stone>();
		week_users = new ArrayList<User>();
	}

	/**
	 * 初始化头部焦点广告滚动区
	 */
	private void initHeaderView() {
		
		mScreenWidth = Util.getScreenWidth(getActivity());
		topView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_list_top_layout, null);
		focusGallery = (HeaderGallery) topView.findViewById(R.id.focus_gallery);
		focusHeadDesc = (RelativeLayout) topView.findViewById(R.id.focus_des);
		focusImages = new ArrayList<String>();
		focusGalleryAdapter = new BannerAdapter(getActivity());
		focusGalleryAdapter.setImages(focusImages);

		// Each banner item is full screen width with a height of width / 2.42, e.g. 1080 px wide
		// gives (int) 446.28 = 446 px.
		LayoutParams params = new LayoutParams(mScreenWidth, (int) (mScreenWidth / 2.42));
		focusGalleryAdapter.setItemLayoutParams(params);
		
		focusGallery.setAdapter(focusGalleryAdapter);
		focusGallery.setOnItemSelectedListener(focusHeadSelectedListener);
		focusGallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Logs.v("focus_grllery", "position:" + arg2);
				// Gallery positions can exceed the banner count, so the modulo maps them back,
				// e.g. position 7 with 3 banners opens banner 1; this needs banners loaded and
				// non-empty.
				int pos = arg2 % banners.size();
				Banner focusImageAd = banners.get(pos);

				Intent intent = new Intent();
				// The banner's url type picks the action: Topic opens the topic detail with the
				// url as the id, Web passes the whole banner, Goods parses the url as an integer
				// goods id and opens it directly.
				if ("Topic".equals(focusImageAd.getUrl_type())) {// 话题
					intent.putExtra("topic_id", focusImageAd.getUrl());
					intent.setClass(getActivity(), TopicDetailActivity_.class);
				} else if ("Web".equals(focusImageAd.getUrl_type())) { // 外链
					Bundle bundle = new Bundle();
					bundle.putSerializable("banner", focusImageAd);
					intent.setClass(getActivity(), BannerWebActivity_.class);
					intent.putExtras(bundle);
				}else if("Goods".equals(focusImageAd.getUrl_type())){
					ShopActions.openGoodDetail(getActivity(), Integer.parseInt(focusImageAd.getUrl()));
					return;
				}
				if(intent != null){
					IntentUtils.startActivity(getActivity(), intent);
				}
			}
		});
		focusGallery.startAutoSwitc();
		initSwitchPoint(topView);
		
		mGallery = (LinearLayout) topView.findViewById(R.id.id_gallery);
		ll_home_top_fast = (LinearLayout) topView.findViewById(R.id.ll_home_top_fast);
		tvBrand = (TextView) topView.findViewById(R.id.tv_home_top_brand);
		tvCertify = (TextView) topView.findViewById(R.id.tv_home_top_certify);
		llBrand = (LinearLayout) topView.findViewById(R.id.ll_home_top_brand);
		llCertify = (LinearLayout) topView.findViewById(R.id.ll_home_top_certify);
		llBrand.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.startActivity(getActivity(), BrandsListActivity_.class, null);
			}
		});
		llCertify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The first visit to the scanner goes through the welcome screen; later visits
				// open the camera screen directly.
				if (Util.isFirstInQr(getActivity())) {
					IntentUtils.startActivity(getActivity(), WelcomeCaptureActivity_.class, null);
				} else {
					IntentUtils.startActivity(getActivity(), CaptureActivity_.class, null);
				}
			}
		});

		fl_best = (FrameLayout) topView.findViewById(R.id.fl_best);

		// The best-value card stays hidden until updateBestDiscount receives a goods item.
		fl_best.setVisibility(View.GONE);
		iv_best_bg = (ImageView) topView.findViewById(R.id.iv_best_bg);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mScreenWidth,(int) (mScreenWidth / 2.42));
		fl_best.setLayoutParams(params2);
		tv_best_title = (TextView) topView.findViewById(R.id.tv_best_title);
		ll = (LinearLayout) topView.findViewById(R.id.ll);
		ll.setVerticalGravity(Gravity.CENTER_VERTICAL);
		tv_best_percent = (TextView) topView.findViewById(R.id.tv_best_percent);
		tv_best_price = (TextView) topView.findViewById(R.id.tv_best_price);
		pb_percent = (ProgressBar) topView.findViewById(R.id.pb_percent);
		tv_best_vote = (TextView) topView.findViewById(R.id.tv_best_vote);
		tv_best_disvote = (TextView) topView.findViewById(R.id.tv_best_disvote);
		tv_best_vote_count = (TextView) topView.findViewById(R.id.tv_best_vote_count);
		ll_week_users = (LinearLayout) topView.findViewById(R.id.ll_week_users);
		tv_description = (TextView) topView.findViewById(R.id.tv_description);
		tv_name = (TextView) topView.findViewById(R.id.tv_name);
		iv_cover = (ImageView) topView.findViewById(R.id.iv_cover);
		rl_week_topic = (RelativeLayout) topView.findViewById(R.id.rl_latest_topic);
		TextView tv_past_topic = (TextView) topView.findViewById(R.id.tv_past_topic);
		tv_past_topic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), PastTopicsActivity_.class);
				IntentUtils.startActivity(getActivity(), intent);
			}
		});

		// topView is placed as a header inside the latest list, so it scrolls with the topics and
		// counts as position 0 there.
		ListView lv = ls_bai.getRefreshableView();
		lv.addHeaderView(topView);
		lv.setDividerHeight(0);
		
		// Its rule matches scrollListener, which initBaiListView later sets on the same list and
		// which then takes its place.
		lv.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView listView, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				case OnScrollListener.SCROLL_STATE_FLING:
					if (listView.getLastVisiblePosition() >= 3) { // 最后一个可见项的位置不小于3
						if(currTab == 0){
							ibtn_top.setVisibility(View.VISIBLE);
						}
					} else {
						if (listView.getFirstVisiblePosition() < 3) {
							if(currTab == 0)
								ibtn_top.setVisibility(View.INVISIBLE);
						}
					}
					break;

				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
			}
		});
	}
	
	/** 头部海报选中事件监听 */
	AdapterView.OnItemSelectedListener focusHeadSelectedListener = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// Selection positions cycle past the image count, so the modulo picks the dot, e.g.
			// position 5 with 4 images lights dot 1.
			if (focusImages != null && focusImages.size() > 0) {
				focusPoint.setCurrentFocuse(arg2 % (focusImages.size()), R.drawable.dot_gray, R.drawable.dot_sel);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	};

	/**
	 * 切换标签标题的选中状态
	 * 
	 * @param index 选中的标签位置
	 */
	private void setTextSel(int index) {
		// Every child of ll_label is cast to NewsTitleTextView, so the label bar may hold only
		// that view type; index gets the selected color and underline, the rest are reset.
		for (int j = 0; j < ll_label.getChildCount(); j++) {
			if (j == index) {
				((NewsTitleTextView) ll_label.getChildAt(index)).setTextColor(getResources().getColor(R.color.publish));
				((NewsTitleTextView) ll_label.getChildAt(index)).setIsHorizontaline(true);
			} else {
				((NewsTitleTextView) ll_label.getChildAt(j)).setTextColor(getResources().getColor(R.color.home_color));
				((NewsTitleTextView) ll_label.getChildAt(j)).setIsHorizontaline(false);
			}
		}
	}

	/**
	 * Handles the two tab labels; index 0 returns to the latest list at once, index 1 acts only
	 * while follow data is not marked loaded.
	 */
	private class MyOnClickListener implements OnClickListener{
		private int index = 0;
		
		public MyOnClickListener(int i){
			this.index=i;
		}

		@Override
		public void onClick(View v) {
			if(index==0){
				v_line.setVisibility(View.GONE);
				ls_follow.setVisibility(View.GONE);
				tv_show_hint.setVisibility(View.GONE);
				ls_bai.setVisibility(View.VISIBLE);
				currTab = index;
				setTextSel(index);
			}else{// 当前为关注tab
				// A logged-in user gets the follow list right away; otherwise login opens with
				// request code 1011, and onActivityResult calls isLoginSuc when it returns OK.
				if(hasLoadFollowData==false){
					if (AccountUtil.isLoggedIn(getActivity())) {
						isLoginSuc();
					} else { // 用户未登录
						Intent intent = new Intent();
						intent.setClass(getActivity(), LoginActivity_.class);
						startActivityForResult(intent, 1011);
		
					}
				}
			}
		}
	}
	
	/**
	 * Switches the screen to the follow list and starts its first load; followCacheParams must be
	 * built here before followOperate.loadData, which passes it to every follow-list POST.
	 */
	private void isLoginSuc(){//登录成功
		LoadingDialog.getInstance(getActivity()).show();
		ibtn_top.setVisibility(View.GONE);
		v_line.setVisibility(View.VISIBLE);
		ls_bai.setVisibility(View.GONE);
		ls_follow.setVisibility(View.VISIBLE);
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "1");
		followCacheParams = new CacheParams(Buy5Interface.HOMES_FOLLOWS_URL, params);
		new LoadDataTask(followOperate, HomeFollowsResult.class).execute(followCacheParams.getCacheKey());
		currTab = 1;
		setTextSel(1);
	}

	boolean mIsLoadMoreFollow = false;
	HttpResponseListener<HomeFollowsResult> followsListener = new HttpResponseListener<HomeFollowsResult>() {

		@Override
		public void onSuccess(HomeFollowsResult d, boolean m) {
			// As for the latest list, only a response whose flag is false moves the page counter
			// and is displayed.
			if (m == false) {
				followPage = mIsLoadMoreFollow?followPage +1 : 1;
				followOperate.displayData(mIsLoadMoreFollow, d);
			}
			// The hint is shown whenever the follow list is still empty after the response,
			// whichever branch ran.
			if(follow_topics.size() == 0){
				tv_show_hint.setVisibility(View.VISIBLE);
			}else{
				tv_show_hint.setVisibility(View.GONE);
			}
			ls_follow.onRefreshComplete();
			LoadingDialog.getInstance(getActivity()).dismiss();
		}

		@Override
		public void onFailure(int s, String msg) {
			LoadingDialog.getInstance(getActivity()).dismiss();
			if ("请先登录".equals(msg)) {
				Util.goToLogin(getActivity());
			}
			ls_follow.onRefreshComplete();
		}

	};
	CacheParams followCacheParams;
	int followPage = 1;
	/**
	 * Loads and shows the followed-topics list; a refresh asks for page 1, a load-more asks for
	 * followPage + 1, e.g. "4" when page 3 is the last loaded.
	 */
	DataOperate followOperate = new DataOperate<HomeFollowsResult>() {

		@Override
		public void loadData(boolean isLoadMore) {
			mIsLoadMoreFollow = isLoadMore;
			Map<String, String> params = new HashMap<String, String>();
			if (!isLoadMore) {
				params.put("page", "1");
			} else {
				params.put("page", ""+(followPage+1));
			}

			Buy5HttpService.onPost(getActivity(), Buy5Interface.HOMES_FOLLOWS_URL, followCacheParams, params, followsListener, HomeFollowsResult.class);
		}

		@Override
		public void displayData(boolean isLoadMore, HomeFollowsResult d) {
			// Only a refresh clears the list, so load-more appends.
			if (!isLoadMore) {
				follow_topics.clear();
			}
			notifyFollowAdapter(d.getTopics());
		}
	};

	/** 切换关注按钮状态：已关注 / 添加关注 */
	private void isFollowState(final TextView followView ,int isFollow) {
		// Value 1 draws the followed style and text; any other value draws the add-follow style.
		if (isFollow == 1) { 
			followView.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbox_focus));
			followView.setTextColor(getResources().getColor(R.color.home_color));
			followView.setText(getResources().getString(R.string.focused));//已关注
		} else { //未关注
			followView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_violet));
			followView.setTextColor(getResources().getColor(R.color.publish));
			followView.setText(getResources().getString(R.string.focus_add));//关注
		}
	}

	/**
	 * Rebuilds every header section from the fields set by displayData, then closes the loading
	 * dialog opened in onCreateView.
	 */
	final void updateHeaderView() {
		updateBanner();
		updateStones();
		updateBestDiscount();
		updateWeekUser();
		updateWeekTopic();
		
		LoadingDialog.getInstance(getActivity()).dismiss();
	}

	private void updateBanner() {
		// Image addresses are copied into focusImages in banner order, so a gallery position
		// modulo the count points at the same banner in both lists; the dots are reset to the
		// first.
		if (banners != null) {
			focusImages.clear();
			for (Banner banner : banners) {
				focusImages.add(banner.getImage());
			}
			focusPoint.setCount(focusImages.size());
			focusGalleryAdapter.setImages(focusImages);
			focusGalleryAdapter.notifyDataSetChanged();
			focusPoint.setCurrentFocuse(0, R.drawable.dot_gray, R.drawable.dot_sel);
		}
	}

	private void updateStones() {
		// The row is cleared first so repeated refreshes do not stack duplicates; each stone
		// becomes an 85 x 106 dp image that opens the gallery screen with the stone's name.
		mGallery.removeAllViews();
		for (int i = 0; i < stones.size(); i++) {
			View view = View.inflate(getActivity(), R.layout.item_image, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
			//是Imageview 宽和高自己设置
			LayoutParams layoutParams = new LayoutParams(Util.dip2px(getActivity(), 85), Util.dip2px(getActivity(), 106));
			imageView.setLayoutParams(layoutParams);
			final Stone stone = stones.get(i);
			Buy5ImageLoader.displayImage(stone.getImage(), imageView);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), GemstoneGalleryActivity_.class);
					intent.putExtra("name", stone.getName());
					IntentUtils.startActivity(getActivity(), intent);
				}
			});
			mGallery.addView(view);

		}
	}

	private void updateBestDiscount() {
		if (good != null) {

			Buy5ImageLoader.displayImage(good.getBgimg(), iv_best_bg);
			// The vote share is taken as a fraction, e.g. 0.756 gives (int) 75.6 = 75 percent for
			// the bar and labels, and 100 - 75 = 25 for the opposite label.
			float good_vote = good.getVote();

			int percent = (int) (good_vote * 100);
			tv_best_title.setText(good.getTitle());
			tv_best_percent.setText(good.getPrice_per());
			tv_best_price.setText("￥"+good.getPrice());
			pb_percent.setProgress(percent);
			String str = percent + "%值";

			SpannableString ss1 = new SpannableString(str);
			// The number and percent sign, e.g. "75%" at indices 0 to 3, are drawn at 18 dp in the
			// accent color; the word after them at 14 dp.
			int sym = str.indexOf("%");
			ss1.setSpan(new AbsoluteSizeSpan(18, true), 0, sym + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#6b4fb3")), 0, sym + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss1.setSpan(new AbsoluteSizeSpan(14, true), sym + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_best_vote.setText(ss1);
			int good_disvote = 100 - percent;
			String str1 = good_disvote + "%不值";
			SpannableString ss2 = new SpannableString(str1);
			int sym1 = str1.indexOf("%");
			ss2.setSpan(new AbsoluteSizeSpan(18, true), 0, sym1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#c39d88")), 0, sym1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss2.setSpan(new AbsoluteSizeSpan(14, true), sym1 + 1, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_best_disvote.setText(ss2);
			tv_best_vote_count.setText(good.getVote_count() + "");

			fl_best.setVisibility(View.VISIBLE);
			fl_best.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ShopActions.openGoodDetail(getActivity(), good.getGood_id());
				}
			});
		}
	}

	private void updateWeekUser() {
		if (week_users != null) {
			// An empty list leaves the rows from the last refresh in place; otherwise all rows are
			// rebuilt, one per user.
			if (week_users.size() == 0) {
			} else {
				ll_week_users.removeAllViews();
				for (int i = 0; i < week_users.size(); i++) {
					View v1 = View.inflate(getActivity(), R.layout.item_findfriends_list_three, null);
					RelativeLayout rl1 = (RelativeLayout) v1.findViewById(R.id.rl1);
					RoundedImageView iv_head = (RoundedImageView) v1.findViewById(R.id.riv_head_image);
					TextView tv_name = (TextView) v1.findViewById(R.id.tv_userName);
					TextView tv_word = (TextView) v1.findViewById(R.id.tv_word);
					final TextView tv_focus = (TextView) v1.findViewById(R.id.tv_focus);
					ImageView iv_v = (ImageView) v1.findViewById(R.id.iv_v);
					ImageView iv_R = (ImageView) v1.findViewById(R.id.iv_R);
					View view = v1.findViewById(R.id.v_line);

					final User user = week_users.get(i);
					String avatar = user.getAvatar();
					if (!TextUtils.isEmpty(avatar)) {
						Buy5ImageLoader.displayImage(avatar, iv_head);
					} else {
						iv_head.setImageResource(R.drawable.touxiang);
					}
					// The avatar, the name and the whole row each open the same user's profile.
					iv_head.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("user", user);
							IntentUtils.startActivity(getActivity(), PersonalActivity_.class, bundle);
						}
					});
					tv_name.setText(user.getNick_name());
					tv_name.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("user", user);
							IntentUtils.startActivity(getActivity(), PersonalActivity_.class, bundle);
						}
					});
					rl1.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("user", user);
							IntentUtils.startActivity(getActivity(), PersonalActivity_.class, bundle);
						}
					});
					tv_word.setText(user.getSign());

					showOrHind(user.getIs_vip(), iv_v);
					showOrHind(user.getIs_follow(), iv_R);
					// The divider under the last row is hidden so the list ends without a line.
					if (i == week_users.size() - 1) {
						view.setVisibility(View.GONE);
					} else {
						view.setVisibility(View.VISIBLE);
					}

					// A user marked as owner gets no follow button; for others the button reflects
					// the current follow state and toggles it through followUser.
					if (user.getIs_owner() == 1) {
						tv_focus.setVisibility(View.GONE);
					} else {
						isFollowState(tv_focus, user.getIs_follow());// 初始化关注按钮
						tv_focus.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								if (user.getIs_follow() == 1) {
									MobclickAgent.onEvent(mActivity, "i_week_user_follow_c");
								} else {
									MobclickAgent.onEvent(mActivity, "i_week_user_follow");
								}
								followUser(user.getUser_id(), tv_focus);
							}
						});
					}

					ll_week_users.addView(v1);
				}
			}

		}
	}

	private void updateWeekTopic() {
		// With no weekly topic its block is hidden; otherwise it shows the cover, title and a
		// comment count formatted into the string resource.
		if (week_topic == null) {
			rl_week_topic.setVisibility(View.GONE);
		} else {
			rl_week_topic.setVisibility(View.VISIBLE);
			rl_week_topic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(getActivity(), TopicDetailActivity_.class);
					intent.putExtra("topic_id", week_topic.getTopic_id());
					IntentUtils.startActivity(getActivity(), intent);
				}
			});
			Buy5ImageLoader.displayImage(week_topic.getCover(), iv_cover);
			tv_name.setText(week_topic.getTitle());
			String week_topic_comment_number = getString(R.string.week_topic_comment_number);
			String str = String.format(week_topic_comment_number, week_topic.getComments_count());
			tv_description.setText(str);
			TextView tv_past_topic = (TextView) topView.findViewById(R.id.tv_past_topic);
			tv_past_topic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(getActivity(), PastTopicsActivity_.class);
					IntentUtils.startActivity(getActivity(), intent);
				}
			});

		}
	}

	/** type 为 1 时显示 view，否则隐藏 */
	private void showOrHind(int type, View view) {
		if (type == 1) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Detects a double tap on the top bar: the first touch records a time, the second scrolls the
	 * current tab's list to the top if it came within 300 ms, e.g. touches at 1000 and 1200 ms
	 * scroll, touches at 1000 and 1400 ms do not; either way the counter resets so the next touch
	 * starts a new pair.
	 */
	final void returnTop(){
		count++;
		if (count == 1) {
			firClick = System.currentTimeMillis();
		} else if (count == 2) {
			secClick = System.currentTimeMillis();
			if (secClick - firClick < 300) {
				if (currTab == 0) {
					ls_bai.getRefreshableView().smoothScrollToPosition(0);
				} else {
					ls_follow.getRefreshableView().smoothScrollToPosition(0);
				}
			}
			count = 0;
			firClick = 0;
			secClick = 0;
		}
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates and initializes only on the first call; later calls return the same view with
		// its loaded data.
		if (view == null) {
			LoadingDialog.getInstance(getActivity()).showWithMessage("正在加载...");
			view = inflater.inflate(R.layout.fragment_home_layout, null);
			init();
		}

		// A view may have only one parent, so the kept view is detached from its old container
		// before being returned for reuse.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (focusGallery != null) {
			focusGallery.onDestory();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("资讯TAB");
		if (focusGallery != null) {
			focusGallery.onPouse();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("资讯TAB");
		// A logged-out user is moved back to the latest tab so the follow list is not left
		// showing.
		if (!AccountUtil.isLoggedIn(getActivity())) {
			ll_label.getChildAt(0).performClick();
		}
		if (focusGallery != null) {
			focusGallery.onResume();
			focusGallery.startAutoSwitc();
			// Advancing the selection by one moves the gallery forward on resume.
			focusGallery.setSelection(focusGallery.getSelectedItemPosition() + 1);
		}
	}
	
	void toastMsg(String msg) {
		ToastUtils.show(getActivity(), msg);
	}

	void collectResult(String msg, TextView tv_vote_count, int vote_count,ImageView iv_vote) {
		toastMsg(msg);
		// Compares the count still on screen with the new one: a drop, e.g. 5 to 4, shows the
		// unselected icon, anything else, e.g. 5 to 6, the selected one; the text must hold an
		// integer or parsing throws.
		if (Integer.parseInt(tv_vote_count.getText().toString()) > vote_count) {
			iv_vote.setImageResource(R.drawable.like_24_btn);
		} else {
			iv_vote.setImageResource(R.drawable.like_btn_sel);
		}
		tv_vote_count.setText(vote_count + "");
	}

	/**
	 * Toggles the collect state of a topic for a logged-in user; the response's flag picks the
	 * message and the new count updates the given views.
	 */
	public void createCollect(final String topic_id,final TextView tv_vote_count, final ImageView iv_vote) {
		if (AccountUtil.isLoggedIn(getActivity())) {
			Map<String, String> paramsMap = Util.getParamsMap(getActivity());
			paramsMap.put("topic_id", topic_id);
			AsyncHttpRequest.onPostRequest(getActivity(), Buy5Interface.TOPICS_CREATE_COLLECT_URL, paramsMap, new PostResponseListener<CreateCollectResult>() {
				@Override
				public void onFailure(String msgStr) {
					if("请先登录".equals(msgStr)){
						Util.goToLogin(getActivity());
					}
					toastMsg("收藏失败！");
				}
				@Override
				public void onSuccess(CreateCollectResult result) {
					if (result.getCollect().getIs_collect() == 1) {
						collectResult("收藏成功！", tv_vote_count, result.getCollect().getCollects_count(),iv_vote);
					} else {
						collectResult("已取消收藏！", tv_vote_count, result.getCollect().getCollects_count(),iv_vote);
					}
				}
			}, CreateCollectResult.class);
		} else {
			Util.goToLogin(getActivity());
		}
	}

	public void share(Topic topic) {
		if(!AccountUtil.isLoggedIn(getActivity())){
			Util.goToLogin(getActivity());
		}else{
			// Sharing opens only for topics that carry a user, with request code 2003 whose result
			// may ask to delete the topic.
			if(topic.getUser()!=null){
				Intent intent = new Intent(getActivity(), ShareActivity_.class);
				Bundle bundle=new Bundle();
				bundle.putInt("type", 1);
				bundle.putSerializable("topic", topic);
				intent.putExtras(bundle);
				startActivityForResult(intent, 2003);
				getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
			}
		}
	}
	public void deleteTopic(final String topic_id) {
		if (AccountUtil.isLoggedIn(getActivity())) {
			Map<String, String> paramsMap = Util.getParamsMap(getActivity());
			paramsMap.put("topic_id", topic_id);
			AsyncHttpRequest.onPostRequest(getActivity(), Buy5Interface.TOPICS_DELETE_TOPIC_URL, paramsMap, new PostResponseListener<TopicResult>() {
				@Override
				public void onFailure(String msgStr) {
					if("请先登录".equals(msgStr)){
						Util.goToLogin(getActivity());
					}
				}
				@Override
				public void onSuccess(TopicResult result) {
					// Status 0 means deleted; the first topic with a matching id is removed from
					// the latest list and the loop stops.
					if (result.getStatus() == 0) {
						ToastUtils.show(getActivity(), getString(R.string.delete_topic_success));
						for (int i = 0; i < latest_topics.size(); i++) {
							Topic topic = latest_topics.get(i);
							if (topic.getTopic_id().equals(topic_id)) {
								latest_topics.remove(i);
								baiAdapter.setData(latest_topics);
								baiAdapter.notifyDataSetChanged();
								return;
							}
						}
					} else {
						ToastUtils.show(getActivity(), getString(R.string.delete_topic_fail));
					}
				}
			}, TopicResult.class);
		} else {
			Util.goToLogin(getActivity());
		}
	}

	void followResult(String msg, int isFollow,TextView tv_focus) {
		toastMsg(msg);
		isFollowState(tv_focus, isFollow);
	}

	/**
	 * The server's answer, not the tapped state, decides both the message and the new button
	 * style.
	 */
	public void followUser(final String user_id,final TextView tv_focus) {
		Buy5Api.followUser(getActivity(), user_id, new Buy5Api.Buy5ApiHandler<User>() {
			@Override
			public void onFailure(String msgStr) {
				ToastUtils.show(getActivity(), msgStr);
			}

			@Override
			public void onSuccess(User result) {
				String content = "";
				if (result.getIs_follow() == 1) { // 关注
					content = "关注成功";
				} else { // 取消关注
					content = "取消关注";
				}
				followResult(content, result.getIs_follow(),tv_focus);
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Code 2003 is the share screen returning a topic id to delete; code 1011 is the login
			// started from the follow tab.
			if (requestCode == 2003 && data!=null) {
				 String topic_id = data.getStringExtra("topic_id");
				 deleteTopic(topic_id);
			}else if(requestCode == 1011){
				isLoginSuc();
			}
		}

	}

}
