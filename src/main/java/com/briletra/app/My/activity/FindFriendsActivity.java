/*
 * Shows a list of recommended friends, lets the user follow them, and shares an app link through
 * QQ or WeChat. initView fills the share title, summary and URL, seeds the adapter, and posts a
 * page-1 recommendation request when the intent carries a user_id; friendsListener receives the
 * reply. Follow taps go through Buy5Api.followUser with a FollowUserHandler that keeps the tapped
 * button, and showFollowResult toasts and restyles that button. The share fields are filled only
 * in initView, so initView must run before any share or startFindContacts call.
 */
package com.briletra.app.My.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.util.IntentUtils;
import com.briletra.a.Home.common.Constants;
import com.briletra.a.My.adapter.FindFriendsAdapter;
import com.briletra.a.Topic.entity.TuijianFriendsResult;
import com.briletra.a.Topic.entity.User;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Api;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.utils.WxUtils;
import com.briletra.a.jewelryfans.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindFriendsActivity extends BaseActivity {
	private String tag = getClass().getSimpleName();

	TextView titleView;

	ListView friendsListView;

	FindFriendsAdapter adapter;

	List<User> users;

	/**
	 * Starts as null and is replaced by a new instance on every shareToQq call.
	 */
	private Tencent qqApi = null; // qq

	private String shareTitle;

	private String shareUrl;

	private String shareSummary;

	/**
	 * Created with the activity during field initialization, so it already exists when initView
	 * issues the request.
	 */
	HttpResponseListener<TuijianFriendsResult> friendsListener = new RecommendFriendsListener(this);


	/**
	 * A follow value of 1 picks the followed style and text; any other value, including 0 or an
	 * unknown code, picks the add-follow style.
	 */
	private void setFollowButtonState(int follow, TextView followButton) {
		if (follow == 1) {
			followButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbox_focus));
			followButton.setTextColor(getResources().getColor(R.color.home_color));
			followButton.setText(getString(R.string.focused));
		} else {
			followButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_violet));
			followButton.setTextColor(getResources().getColor(R.color.publish));
			followButton.setText(getString(R.string.focus_add));
		}

	}

	void close() {
		finish();
	}

	/**
	 * Only page 1 is requested. The user id is encrypted before sending, and the CacheParams are
	 * built from the same URL and params as the post.
	 */
	void loadFriends(String userid) {
		LoadingDialog.getInstance(this).show();
		Map<String, String> params = Util.getParamsMap(this);
		params.put("user_id", Util.encrypt(userid));
		params.put("page", "1");
		CacheParams cacheParams = new CacheParams(Buy5Interface.USERS_TUIJIAN_FRIENDS_URL, params);
		Buy5HttpService.onPost(this, Buy5Interface.USERS_TUIJIAN_FRIENDS_URL, cacheParams, params, friendsListener, TuijianFriendsResult.class);
	};

	void showFollowResult(String msg, int follow, TextView tv_follow) {
		showToast(msg);
		setFollowButtonState(follow, tv_follow);
	}

	/**
	 * The handler holds the tapped button, so the reply can restyle that row's button through
	 * showFollowResult.
	 */
	public void followUser(String userid, TextView tv_follow) {
		Buy5Api.followUser(this, userid, new FollowUserHandler(this, tv_follow));
	}

	void initView() {
		// 分享地址
		shareUrl = Util.getShareUrl(this);
		shareTitle = getString(R.string.share_title);
		shareSummary = getString(R.string.share_summary);

		titleView.setText("找朋友");
		users = new ArrayList<User>();
		// Five blank User objects go into the adapter up front, so the list shows five placeholder
		// rows before any reply arrives.
		for (int i = 0; i < 5; i++) {
			User user = new User();
			users.add(user);
		}
		adapter = new FindFriendsAdapter(this, users);
		friendsListView.setAdapter(adapter);
		friendsListView.setOnItemClickListener(new FriendsItemClickListener(this));
		String userid = getIntent().getStringExtra("user_id");
		// If the user_id extra is missing or empty, no request is made and the placeholder rows
		// stay.
		if (!TextUtils.isEmpty(userid)) {
			loadFriends(userid);
		}
	}

	void showToast(String msg) {
		Util.showToast(this, msg);
	}

	void startFindContacts() {
		Intent intent = new Intent(this, FindContactsActivity_.class);
		intent.putExtra("share_url", shareUrl);
		IntentUtils.startActivity(this, intent);
	}

	void shareToQq() {
		// The share text and URL come from initView; the empty listener results are only logged.
		qqApi = Tencent.createInstance(Constants.qq_appid, getApplicationContext());
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", shareTitle);
		params.putString("summary", shareSummary);
		params.putString("imageUrl", "http://api.shop.example/s/app_icon.png");
		params.putString("targetUrl", shareUrl);
		params.putString("appName", "好店");

		qqApi.shareToQQ(this, params, new ShareListener());
	}

	void shareToWechat() {
		// Sends the page first, then hands the current intent to the SDK with a new
		// WXEntryActivity as the handler.
		wxApi = WxUtils.registWxApi(this);
		sendWechatPage();
		wxApi.handleIntent(getIntent(), new WXEntryActivity());
	}

	private IWXAPI wxApi;

	void sendWechatPage() {
		try {
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
			// The last argument is 0 here and 1 in sendWechatTimelinePage; the calls are otherwise
			// the same. A decode or send failure is caught and only logged, so the screen is left
			// as it was.
			WxUtils.sendWebPageWx(shareUrl, shareTitle, shareSummary, bmp, 120, 120, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void shareToWechatTimeline() {
		wxApi = WxUtils.registWxApi(this);
		sendWechatTimelinePage();
		wxApi.handleIntent(getIntent(), new WXEntryActivity());
	}

	void sendWechatTimelinePage() {
		try {
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
			WxUtils.sendWebPageWx(shareUrl, shareTitle, shareSummary, bmp, 120, 120, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs each outcome; onComplete also passes the response to handleComplete.
	 */
	private class ShareListener implements IUiListener {
		// cancelled
		@Override
		public void onCancel() {
			Log.i("onCancel", "");
		}

		// failed
		@Override
		public void onError(UiError e) {
			Log.i("onError:", "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
		}

		// completed
		@Override
		public void onComplete(Object response) {
			Log.i("onComplete", response.toString());
			handleComplete(response);
		}

		protected void handleComplete(Object response) {

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page end is reported before the session pause, which is the reverse of the
		// start-then-resume order in onResume.
		MobclickAgent.onPageEnd("找朋友页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("找朋友页");
		MobclickAgent.onResume(this);
	}
}
