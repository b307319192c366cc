/*
 * Opens a topic's detail through open, which other tests in this package share. Logged in as user
 * 2, it checks the title and an existing comment, then posts a quick comment and waits for it
 * first in Backend and then in the list. Logged out, the send must start LoginActivity_ and store
 * nothing. held reads Backend's "comments", while text and shows read rows the list's own adapter
 * builds.
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.briletra.account.activity.LoginActivity_;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic's detail from the server and the quick comment, which the server then holds. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void theDetailShowsTheTopicAndAQuickCommentIsPosted() {
		Backend.login("2");
		TopicDetailActivity_ detail = open("600");
		ListView list = (ListView) detail.findViewById(R.id.ls_posts);
		// The title row exists only after the topic loads, so it is awaited before reading.
		Backend.await(() -> text(list, R.id.tv_title) != null);
		assertEquals("哥伦比亚祖母绿戒指", text(list, R.id.tv_title));
		assertTrue(shows(list, R.id.tv_commentContent, "颜色很正，求链接"));

		((EditText) detail.findViewById(R.id.et_comment)).setText("想看手上效果");
		detail.findViewById(R.id.btn_send_comment).performClick();
		// The comment is awaited on the server first, then in the refreshed list.
		Backend.await(() -> held("600", "想看手上效果"));
		Backend.await(() -> shows(list, R.id.tv_commentContent, "想看手上效果"));
	}

	@Test
	public void aLoggedOutUserIsSentToLogInBeforeCommenting() {
		TopicDetailActivity_ detail = open("600");
		((EditText) detail.findViewById(R.id.et_comment)).setText("路过");
		detail.findViewById(R.id.btn_send_comment).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
		// Checked straight after the click with no wait, so it would pass even if a send were
		// still under way.
		assertTrue(!held("600", "路过"));
	}

	/**
	 * setup() runs the detail screen through create, start and resume with "topic_id" as its only
	 * extra.
	 */
	static TopicDetailActivity_ open(String topicId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity_.class).putExtra("topic_id", topicId);
		return Robolectric.buildActivity(TopicDetailActivity_.class, intent).setup().get();
	}

	/**
	 * Entries without "topic_id" are skipped. Both topic id and content must match exactly.
	 */
	static boolean held(String topicId, String content) {
		for (JsonElement e : Backend.start().list("comments")) {
			if (e.getAsJsonObject().has("topic_id") && topicId.equals(e.getAsJsonObject().get("topic_id").getAsString())
					&& content.equals(e.getAsJsonObject().get("content").getAsString())) {
				return true;
			}
		}
		return false;
	}

	/** The text of the first row view with the given id, built by the list's own adapter, or null. */
	static String text(ListView list, int id) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			View found = row == null ? null : row.findViewById(id);
			if (found instanceof TextView) {
				return ((TextView) found).getText().toString();
			}
		}
		return null;
	}

	/**
	 * Matches a row's text exactly; a row that only contains the text does not count.
	 */
	static boolean shows(ListView list, int id, String text) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			View found = row == null ? null : row.findViewById(id);
			if (found instanceof TextView && text.equals(((TextView) found).getText().toString())) {
				return true;
			}
		}
		return false;
	}
}
