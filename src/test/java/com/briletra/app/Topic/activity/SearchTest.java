/*
 * Covers three search paths. The first test loads the hot tags, opens results for the first tag,
 * narrows them with a keyword and switches to the user tab. The second test picks user 600 for a
 * mention in a comment's reply and checks that the sent reply carries the tagged name. The third
 * test seeds one follow pair, filters the user picker by "老" and checks that the clicked position
 * returns the user shown there. texts and mentioning read adapter-built rows and Backend's
 * "replies".
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A hot tag opens the server's results for it; a picked user goes into the reply as a mention. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aHotTagShowsMatchingTopicsAndTheUserTabMatchingUsers() {
		TopicSearchActivity_ search = Robolectric.buildActivity(TopicSearchActivity_.class).setup().get();
		ViewGroup tags = (ViewGroup) search.findViewById(R.id.ll_search);
		Backend.await(() -> tags.getChildCount() > 0);
		// Each tag row holds its text in its second child.
		TextView tag = (TextView) ((ViewGroup) tags.getChildAt(0)).getChildAt(1);
		assertEquals("祖母绿", tag.getText().toString());
		tag.performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SearchResultActivity_.class.getName(), next.getComponent().getClassName());

		SearchResultActivity_ results = Robolectric.buildActivity(SearchResultActivity_.class, next).setup().get();
		ListView list = ((PullToRefreshListView) results.findViewById(R.id.ls_search)).getRefreshableView();
		Backend.await(() -> texts(list, R.id.tv_title).contains("哥伦比亚祖母绿戒指"));

		((TextView) results.findViewById(R.id.et_keyword)).setText("彩宝控");
		// Typing a keyword reloads the results. The wait lasts until the ring title is still
		// listed and exactly one user matched.
		Backend.await(() -> texts(list, R.id.tv_title).contains("哥伦比亚祖母绿戒指") && results.users.size() == 1);
		results.findViewById(R.id.tv_user).performClick();
		// texts joins rows with newlines, so an exact match with a single name means the user tab
		// lists just that one row.
		assertEquals("彩宝控", texts(list, R.id.tv_title));
	}

	@Test
	public void aPickedUserIsMentionedInTheReply() {
		Backend.login("2");
		CommentDetailActivity_ detail = CommentDetailTest.open("600", "module_topic");
		Backend.await(() -> detail.comment != null);
		detail.findViewById(R.id.tv_call).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(SearchUserActivity_.class.getName(), pick.intent.getComponent().getClassName());

		SearchUserActivity_ users = Robolectric.buildActivity(SearchUserActivity_.class, pick.intent).setup().get();
		ExpandableListView list = (ExpandableListView) users.findViewById(R.id.explistview);
		Backend.await(() -> !users.childUsers.isEmpty());
		// group and child stay -1 if user 600 is in no group, and then groupNames.get(-1) below
		// throws.
		int group = -1;
		int child = -1;
		for (int g = 0; g < users.childUsers.size(); g++) {
			for (int i = 0; i < users.childUsers.get(g).size(); i++) {
				if ("600".equals(users.childUsers.get(g).get(i).getUser_id())) {
					group = g;
					child = i;
				}
			}
		}
		// User 600 sits under "我关注的" when user 2 follows them and under "其他用户" otherwise.
		assertEquals(Backend.start().has("follows", "2", "600") ? "我关注的" : "其他用户", users.groupNames.get(group));
		// getFlatListPosition counts every visible group and child row, and the header count
		// shifts that to the adapter's index. For example, with one header and group 0 expanded to
		// two children, child 0 of group 1 is flat 4 plus 1, so 5.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)) + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(flat, null, list), flat, 0);
		assertTrue(users.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(users).getResultCode());

		// The picker's result intent is handed back to the detail screen as the answer to its
		// request.
		shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(users).getResultIntent());
		TextView edit = (TextView) detail.findViewById(R.id.et_comment);
		assertTrue(edit.getText().toString().contains("@彩宝控"));
		detail.findViewById(R.id.btn_send_comment).performClick();
		// The reply is stored with the mention in its tagged form, holding both id and name.
		Backend.await(() -> mentioning("[user=600]彩宝控[/user]"));
	}

	@Test
	public void aUserPickedFromTheFilteredListIsTheOneItShows() {
		Backend.login("1");
		// 金工老李 and 店主老周 are followed by user 1, 翡翠姐 is not: "老" matches two of one group and one of the other.
		com.google.gson.JsonArray follow = new com.google.gson.JsonArray();
		follow.add("1");
		follow.add("1222");
		// The pair ("1", "1222") is added for this test only, and the finally block takes it out
		// again whatever the outcome.
		Backend.start().list("follows").add(follow);
		try {
			SearchUserActivity_ users = Robolectric.buildActivity(SearchUserActivity_.class).setup().get();
			ExpandableListView list = (ExpandableListView) users.findViewById(R.id.explistview);
			Backend.await(() -> !users.childUsers.isEmpty());
			((TextView) users.findViewById(R.id.et_keyword)).setText("老");
			// Group 1, child 0 is the first user of the second group after filtering by "老", which
			// the comment above makes 翡翠姐.
			int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)) + list.getHeaderViewsCount();
			list.performItemClick(list.getAdapter().getView(flat, null, list), flat, 0);
			// The "searchUser" extra maps the picked name to that user's id.
			assertEquals(java.util.Collections.singletonMap("翡翠姐", "2"),
					((com.briletra.a.Topic.entity.SerializableMap) shadowOf(users).getResultIntent().getSerializableExtra("searchUser")).getMap());
		} finally {
			Backend.start().list("follows").remove(follow);
		}
	}

	/**
	 * True if any stored reply's content contains the given text anywhere.
	 */
	private static boolean mentioning(String part) {
		for (JsonElement e : Backend.start().list("replies")) {
			if (e.getAsJsonObject().get("content").getAsString().contains(part)) {
				return true;
			}
		}
		return false;
	}

	/** The texts of the views with the given id in the rows the list's adapter builds, joined by newlines. */
	private static String texts(ListView list, int id) {
		StringBuilder all = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row != null && row.findViewById(id) instanceof TextView) {
				all.append(all.length() > 0 ? "\n" : "").append(((TextView) row.findViewById(id)).getText());
			}
		}
		return all.toString();
	}
}
