/*
 * Message centre screen with rows for mentions, comments, likes, the assistant and system notices;
 * four of the rows can carry a mark badge. loadAll sets the title from mBundle, builds one hidden
 * badge per notice key, and reads notice state from the JSON returned by Util.getLaucherRes.
 * onResume reads that state again. Clicking a notice row posts a read flag for its key and opens
 * MyNotifyActivity_ with a title and a type from 1 to 4. The assistant row instead opens the
 * helper, shows a busy toast, or sends the user to login.
 */
package com.briletra.app.My.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.http.Json4Buy5Object;
import com.android.ui.widget.viewbadger.BadgeView;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.account.helper.AccountHelper;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.NoticeMenu;
import com.briletra.a.result.UsersNoticeResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MyMessageActivity extends BaseActivity {

	TextView				atNoticeView;
	TextView				commentNoticeView;
	TextView				collectNoticeView;
	RelativeLayout			assistantLayout;
	RelativeLayout			sysNoticeLayout;
	ImageView				backButton;
	TextView				assistantHint;
	TextView				assistantText;
	TextView				assistantTitle;

	TextView				sysNoticeText;

	TextView				titleView;

	/**
	 * Keyed by the four notice keys below and filled by initBadges, which must run before
	 * updateBadge or loadNotices.
	 */
	private Map<String, BadgeView>	badgeViews;

	/**
	 * Each key string serves both as the server field name and as the key of the badge map entry.
	 */
	private final String	atNoticeKey				= "notice_at";

	private final String	commentNoticeKey		= "notice_comment";

	private final String	collectNoticeKey		= "notice_collect";

	private final String	sysNoticeKey			= "notice_sys";

	// Marks the given notice type as read on the server
	private void sendUpdateInfo(String key) {
		NoticeReadListener listener = new NoticeReadListener(this, key);
		Map<String, String> params = new HashMap<String, String>();
		// Example: for notice_at the body holds info_t=notice_at and info[notice_at]=1.
		params.put("info_t", key);
		params.put("info[" + key + "]", "1");
		AsyncHttpRequest.onPostRequestWithoutCache(MyMessageActivity.this,
				Buy5Interface.USERS_UPDATE_INFO_URL, params, listener,
				Buy5Result.class);
	}

	void loadAll() {
		this.getData();
		// Order matters: showTitle reads mBundle, which is read only after getData, and
		// loadNotices needs the badges built by initBadges.
		showTitle();
		initBadges();
		loadNotices();
	}

	// A value of 1 means there are unread notices of that type
	private void updateBadge(String key, int number) {
		if (number == 1) {
			badgeViews.get(key).show();
		} else {
			// Any value other than exactly 1 hides the badge, so both 0 and 2 clear it.
			badgeViews.get(key).hide();
		}
	}

	private void loadNotices() {
		UsersNoticeResult result = Json4Buy5Object.fromJson(
				Util.getLaucherRes(MyMessageActivity.this),
				UsersNoticeResult.class);
		// A null parse result leaves the badges and text unchanged; on the first load they stay
		// hidden, since styleBadges hides each badge.
		if (result != null) {
			NoticeMenu notice = result.getNotice();
			updateBadge(atNoticeKey, notice.getAt());
			updateBadge(commentNoticeKey, notice.getComment());
			updateBadge(collectNoticeKey, notice.getCollect());
			updateBadge(sysNoticeKey, notice.getSys());
			sysNoticeText.setText(result.getNotice_sys());
		}
	}

	void back() {
		onBackPressed();
	}

	/**
	 * Click handlers named after the bound views, as the subclass wires them; each goes through
	 * handleClick, which tells the rows apart by id.
	 */
	void atNoticeView() {
		handleClick(atNoticeView);
	}

	void commentNoticeView() {
		handleClick(commentNoticeView);
	}

	void collectNoticeView() {
		handleClick(collectNoticeView);
	}

	void assistantLayout() {
		handleClick(assistantLayout);
	}

	void sysNoticeLayout() {
		handleClick(sysNoticeLayout);
	}

	void handleClick(View v) {
		// The three notice rows and the system row send the read flag before starting
		// MyNotifyActivity_; the assistant row sends none.
		switch (v.getId()) {
			case R.id.tv_message_remind:
				sendUpdateInfo(atNoticeKey);
				Bundle mBundle1 = new Bundle();
				mBundle1.putString("title", "@我的");
				mBundle1.putInt("type", 1);
				IntentUtils.startActivity(this, MyNotifyActivity_.class,
						mBundle1);
				break;
			case R.id.tv_message_comment:
				sendUpdateInfo(commentNoticeKey);
				Bundle mBundle2 = new Bundle();
				mBundle2.putString("title", "评论");
				mBundle2.putInt("type", 2);
				IntentUtils.startActivity(this, MyNotifyActivity_.class,
						mBundle2);
				break;
			case R.id.tv_message_like:
				sendUpdateInfo(collectNoticeKey);
				Bundle mBundle3 = new Bundle();
				mBundle3.putString("title", "喜欢");
				mBundle3.putInt("type", 3);
				IntentUtils.startActivity(this, MyNotifyActivity_.class,
						mBundle3);
				break;
			case R.id.rl_message_assistant:
				Bundle assistantBundle = new Bundle();
				assistantBundle.putString("title", "拜物助手");
				// Chat status is checked before login: an active chat goes to the helper, a
				// logged-in user without one sees a busy toast, and anyone else is sent to login.
				if (Util.getChatingStatus(this)) {
					Util.goToHelper(this);
				} else if (AccountHelper.isLoggedIn(this)) {
					ToastUtils.show(this, "客服正忙，请稍后重试！");
				} else {
					Util.goToLogin(this);
				}
				break;
			case R.id.rl_message_assistant_2:
				sendUpdateInfo(sysNoticeKey);
				Bundle mBundle4 = new Bundle();
				mBundle4.putInt("type", 4);
				mBundle4.putString("title", "系统消息");
				IntentUtils.startActivity(this, MyNotifyActivity_.class,
						mBundle4);
				break;
			case R.id.iv_top_back:
				back();
				break;
		}
	}

	private void initBadges() {
		badgeViews = new HashMap<String, BadgeView>();
		BadgeView atBadge = new BadgeView(this, atNoticeView);
		BadgeView commentBadge = new BadgeView(this, commentNoticeView);
		BadgeView collectBadge = new BadgeView(this, collectNoticeView);
		// The system badge is attached to the whole layout, the other three to their text views.
		BadgeView sysBadge = new BadgeView(this, sysNoticeLayout);
		badgeViews.put(atNoticeKey, atBadge);
		badgeViews.put(commentNoticeKey, commentBadge);
		badgeViews.put(collectNoticeKey, collectBadge);
		badgeViews.put(sysNoticeKey, sysBadge);
		styleBadges();
	}

	private void styleBadges() {
		for (String key : badgeViews.keySet()) {
			BadgeView badge = badgeViews.get(key);
			badge.setBadgePosition(BadgeView.POSITION_TOP_LEFT);
			badge.setBackgroundColor(Color.TRANSPARENT);
			// Each badge gets its own drawable, with bounds set from its minimum size, because
			// setCompoundDrawables draws only drawables that already have bounds.
			Drawable mark = this.getResources().getDrawable(
					R.drawable.app_message_mark);
			mark.setBounds(0, 0, mark.getMinimumWidth(),
					mark.getMinimumHeight());
			badge.setCompoundDrawables(null, null, mark, null);
			// Every badge starts hidden; only updateBadge shows one.
			badge.hide();
		}

	}

	private void showTitle() {
		// The title comes from the launching extras rather than a fixed string.
		String title = (String) mBundle.get("title");
		titleView.setText(title);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("消息列表页");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("消息列表页");
		MobclickAgent.onResume(this);
		// Re-reads the stored notice state on every resume, which relies on loadAll having built
		// badgeViews first.
		loadNotices();
	}
}
