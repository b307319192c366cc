/*
 * Lets the user browse users grouped under headers in a pinned-header expandable list and filters
 * them on the device as the keyword changes. init posts an empty keyword to the at-users endpoint
 * and attaches the filtering watcher; initList builds the unfiltered adapter over groupNames and
 * childUsers and expands every group. The watcher and initList both read those two lists, matched
 * by index, so each group name needs a child list at the same position. Header clicks go through
 * expandedGroup, which records the last group opened by a click.
 */
package com.briletra.app.Topic.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.android.http.AsyncHttpRequest;
import com.briletra.a.Topic.adapter.SearchUserAdapter;
import com.briletra.a.Topic.entity.AtUsersResult;
import com.briletra.a.Topic.entity.SerializableMap;
import com.briletra.a.Topic.entity.TypeUser;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.view.PinnedHeaderExpandableListView;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserActivity extends BaseActivity {
	private final String tag = getClass().getSimpleName();

	PinnedHeaderExpandableListView listView;

	EditText keywordEdit;

	/**
	 * Parallel to childUsers: group i's header text is groupNames.get(i) and its users are
	 * childUsers.get(i).
	 */
	List<String> groupNames = new ArrayList<String>();
	List<List<User>> childUsers = new ArrayList<List<User>>();
	List<TypeUser> typeUsers;
	/**
	 * Replaced with a new empty map each time initList runs.
	 */
	SerializableMap userMap = null;
	private SearchUserAdapter adapter;
	// index of the group opened by a header click, -1 if none
	private int expandedGroup = -1;
	StringBuilder keywordBuilder;

	Map<String, String> extraParams = new HashMap<String, String>();

	PostResponseListener<AtUsersResult> responseListener = new SearchUserCallback(this);

	public void init() {
		keywordBuilder = new StringBuilder();
		requestAtUsers();
		keywordEdit.addTextChangedListener(new UserSearchTextWatcher());
	}

	/**
	 * The empty keyword sends no search term; narrowing down happens locally in
	 * UserSearchTextWatcher.
	 */
	void requestAtUsers() {
		Map<String, String> params = Util.getParamsMap(this);
		params.put("keyword", "");
		AsyncHttpRequest.onPostRequest(this, Buy5Interface.TOPICS_AT_USERS_URL, params, responseListener, AtUsersResult.class);
	}

	/**
	 * Inflates the pinned header with listView as parent but without attaching it, so it gets the
	 * list's layout params yet is not added as a child.
	 */
	void initList() {
		userMap = new SerializableMap();
		View headerView = getLayoutInflater().inflate(R.layout.search_user_list_item1, listView, false);
		listView.setHeaderView(headerView);
		adapter = new SearchUserAdapter(childUsers, groupNames, getApplicationContext(), listView);
		adapter.setKeyword("");
		listView.setAdapter(adapter);

		// Opens every group at the start; the click listener below then takes over.
		for (int i = 0; i < groupNames.size(); i++) {
			listView.expandGroup(i);
		}
		listView.setGroupIndicator(null);
		listView.setOnGroupClickListener(new GroupClickListener());
		listView.setOnChildClickListener(new SearchUserItemClickListener(SearchUserActivity.this));

	}

	void cancel() {
		finish();
	}

	/**
	 * Returning true stops the list's default toggle, so only this state machine changes groups.
	 * For example, with expandedGroup -1 a click on group 2 expands it and stores 2; a second
	 * click on 2 collapses it and resets to -1; a click on 0 while 2 is open collapses 2 and
	 * expands 0.
	 */
	class GroupClickListener implements ExpandableListView.OnGroupClickListener {

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			if (expandedGroup == -1) {
				listView.expandGroup(groupPosition);
				listView.setSelectedGroup(groupPosition);
				expandedGroup = groupPosition;
			} else if (expandedGroup == groupPosition) {
				listView.collapseGroup(expandedGroup);
				expandedGroup = -1;
			} else {
				listView.collapseGroup(expandedGroup);
				listView.expandGroup(groupPosition);

				listView.setSelectedGroup(groupPosition);
				expandedGroup = groupPosition;
			}

			return true;
		}
	}

	/**
	 * Matches case-insensitively on a substring of the nick name or of the sign. Only groups 0 and
	 * 1 are handled, and each group's header and list are added once per pass.
	 */
	class UserSearchTextWatcher implements TextWatcher {

		/**
		 * These lists are reused on every edit: they are cleared at the start of each pass and
		 * refilled, never reallocated.
		 */
		ArrayList<User> firstGroupUsers = new ArrayList<User>();
		ArrayList<User> secondGroupUsers = new ArrayList<User>();
		List<String> matchedGroups = new ArrayList<String>();
		List<List<User>> matchedChildren = new ArrayList<List<User>>();
		/**
		 * Built once over matchedGroups and matchedChildren, so refilling those lists and
		 * notifying is enough to show new matches.
		 */
		SearchUserAdapter filterAdapter = new SearchUserAdapter(matchedChildren, matchedGroups, getApplicationContext(), listView);
		boolean needFirstHeader = true;
		boolean needSecondHeader = true;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Reset so each pass adds a header again for the first match found in each group.
			needFirstHeader = true;
			needSecondHeader = true;
			// 清空数据
			matchedChildren.clear();
			matchedGroups.clear();
			firstGroupUsers.clear();
			secondGroupUsers.clear();

			if (!TextUtils.isEmpty(s)) {
				for (int i = 0; i < groupNames.size(); i++) {
					for (int j = 0; j < childUsers.get(i).size(); j++) {
						User user = childUsers.get(i).get(j);
						// Both sides are lowercased, so "An" matches the nick "anna"; a null sign
						// is skipped, but the nick name is used without a null check.
						if (user.getNick_name().toLowerCase().contains(s.toString().toLowerCase()) || (user.getSign() != null && user.getSign().toLowerCase().contains(s.toString().toLowerCase()))) {

							filterAdapter.setKeyword(s.toString());
							// A group's header and list go in at its first match, so groups with
							// no match get no header and order follows groupNames. For example, if
							// only group 1 matches, matchedGroups holds just group 1's name, at
							// index 0.
							switch (i) {
								case 0:
									if (needFirstHeader) {
										matchedGroups.add(groupNames.get(i));
										matchedChildren.add(firstGroupUsers);
										needFirstHeader = false;
									}
									firstGroupUsers.add(childUsers.get(i).get(j));
									break;
								case 1:
									if (needSecondHeader) {
										matchedGroups.add(groupNames.get(i));
										matchedChildren.add(secondGroupUsers);
										needSecondHeader = false;
									}
									secondGroupUsers.add(childUsers.get(i).get(j));
									break;
							}
						}
					}
				}
				if (filterAdapter != null) {
					// Set again on every pass, because an empty keyword earlier may have switched
					// the list back to the full adapter.
					listView.setAdapter(filterAdapter);
					filterAdapter.notifyDataSetChanged();
					for (int k = 0; k < groupNames.size(); k++) {
						listView.expandGroup(k);
					}
				}
			} else {
				// Empty text goes back to the unfiltered adapter made in initList and reopens all
				// its groups.
				listView.setAdapter(adapter);
				for (int k = 0; k < groupNames.size(); k++) {
					listView.expandGroup(k);
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	/**
	 * Ends the analytics page timing that onResume started under the same page name.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("搜索用户页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("搜索用户页");
		MobclickAgent.onResume(this);
	}
}
