/*
 * Shows keyword search results in one pull-to-refresh list that switches between a topic tab and a
 * user tab. init takes the keyword from the launching intent, runs a first search, and then
 * searches again on every edit of the keyword box; clearing the box closes the screen. Each search
 * posts the keyword with the common parameter map to the topic search endpoint, and handleResult
 * refills both the topics and users lists from the reply, then binds the adapter for the tab that
 * showingTopics marks. Both lists are cleared and refilled in place rather than replaced, and each
 * adapter is built once over its list and is given the current keyword every time it is bound.
 */
package com.briletra.app.Topic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.http.AsyncHttpRequest;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.Topic.adapter.SearchTopicAdapter;
import com.briletra.a.Topic.adapter.UserSearchAdapter;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.view.NewsTitleTextView;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.TopicsResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity {
	private final String tag = getClass().getSimpleName();

	PullToRefreshListView resultList;

	EditText keywordEdit;

	LinearLayout labelLayout;

	// true while the topic tab is selected, false for the user tab
	private boolean showingTopics = true;
	List<Topic> topics;
	List<User> users;
	String keyword;

	SearchTopicAdapter topicAdapter;
	UserSearchAdapter userAdapter;

	/**
	 * Built once with this activity and reused for every search post; the reply is parsed as
	 * TopicsResult.
	 */
	PostResponseListener<TopicsResult> responseListener = new SearchResultCallback(this);

	/**
	 * Uses keywordEdit, resultList and labelLayout directly, so those views must be bound before
	 * this runs. An initial search happens only when the intent carried a non-empty "keyword"
	 * extra.
	 */
	void init() {
		showingTopics = true;
		topics = new ArrayList<Topic>();
		users = new ArrayList<User>();
		selectTab(0);
		keyword = getIntent().getStringExtra("keyword");

		if (!TextUtils.isEmpty(keyword)) {
			keywordEdit.setText(keyword);
			// Puts the caret after the prefilled keyword, so typing continues at the end.
			keywordEdit.setSelection(keywordEdit.length());
			search(keyword);
		}

		// Added after setText, so filling in the intent keyword does not reach this watcher and
		// fire a second search.
		keywordEdit.addTextChangedListener(new SearchTextWatcher());
		// Pull-to-refresh is turned off, so the widget acts as a plain list.
		resultList.setMode(PullToRefreshBase.Mode.DISABLED);
		resultList.getRefreshableView().setDividerHeight(0);
	}

	class SearchTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Every non-empty change sends its own request, one per keystroke or paste.
			if (!TextUtils.isEmpty(s)) {
				keyword = s.toString();
				search(keyword);
			} else {
				// removeAll on the list itself empties it; both adapters are told so that no stale
				// rows stay on screen while the activity finishes.
				topics.removeAll(topics);
				users.removeAll(users);
				if (topicAdapter != null) {
					topicAdapter.notifyDataSetChanged();
				}
				if (userAdapter != null) {
					userAdapter.notifyDataSetChanged();
				}
				finish();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	}

	/**
	 * Starts from the common parameter map and adds the search term under "keyword".
	 */
	void search(String key) {
		Map<String, String> params = Util.getParamsMap(SearchResultActivity.this);
		params.put("keyword", key);

		AsyncHttpRequest.onPostRequest(this, Buy5Interface.TOPICS_SEARCH_URL, params, responseListener, TopicsResult.class);
	}

	/**
	 * Both lists are refreshed whatever the tab, so switching tabs later shows this same reply
	 * without a new request; only the visible tab's adapter is bound here. A null part of the
	 * reply leaves that list as it was.
	 */
	void handleResult(TopicsResult result) {
		if (showingTopics) {
			selectTab(0);

			// 话题
			if (result.getTopics() != null) {
				if (topics != null) {
					topics.removeAll(topics);
				}
				topics.addAll(result.getTopics());
				showTopics();
			}

			// 用户
			if (result.getUsers() != null) {
				if (users != null) {
					users.removeAll(users);
				}
				users.addAll(result.getUsers());
			}
		} else {
			selectTab(1);
			// 话题
			if (result.getTopics() != null) {
				if (topics != null) {
					topics.removeAll(topics);
				}
				topics.addAll(result.getTopics());
			}

			// 用户
			if (result.getUsers() != null) {
				if (users != null) {
					users.removeAll(users);
				}
				users.addAll(result.getUsers());
				showUsers();
			}
		}
	}

	/**
	 * Called from the user tab's click handler; the flag also decides which adapter handleResult
	 * binds for later replies.
	 */
	void showUserTab() {
		showingTopics = false;
		selectTab(1);
		showUsers();
	}

	void showTopicTab() {
		showingTopics = true;
		selectTab(0);
		showTopics();
	}

	void cancel() {
		finish();
	}

	/**
	 * Highlights one label and dims the rest; for example, selectTab(1) with two labels makes
	 * child 1 black and underlined, and child 0 home_color with no underline.
	 */
	private void selectTab(int position) {
		for (int i = 0; i < labelLayout.getChildCount(); i++) {
			if (i == position) {
				((NewsTitleTextView) labelLayout.getChildAt(position)).setTextColor(getResources().getColor(R.color.Black));
				((NewsTitleTextView) labelLayout.getChildAt(position)).setIsHorizontaline(true);
			} else {
				((NewsTitleTextView) labelLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.home_color));
				((NewsTitleTextView) labelLayout.getChildAt(i)).setIsHorizontaline(false);
			}
		}
	}

	/**
	 * The adapter is made on first use only; setKeyword runs every time because the keyword may
	 * have changed since it was made.
	 */
	private void showTopics() {
		if (topicAdapter == null) {
			topicAdapter = new SearchTopicAdapter(SearchResultActivity.this, topics, keyword);
		}
		topicAdapter.setKeyword(keyword);
		resultList.setAdapter(topicAdapter);
	}

	private void showUsers() {
		if (userAdapter == null) {
			userAdapter = new UserSearchAdapter(this, users, keyword);
		}
		userAdapter.setKeyword(keyword);
		resultList.setAdapter(userAdapter);
	}

	/**
	 * Ends the analytics page timing that onResume started under the same page name.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("搜索结果页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("搜索结果页");
		MobclickAgent.onResume(this);
	}

}
