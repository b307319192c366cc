/*
 * Tests liking a topic, opening its pictures, and deleting a topic from the share panel, which
 * only its owner is offered. For the delete, topic 650 owned by user 600 is seeded into Backend's
 * "topics" and the test logs in as 600. The dialog is confirmed, the panel's result is handed back
 * to the detail screen, and the test expects the topic gone and the detail closing. withId and
 * item find views in adapter-built rows and in the panel; other tests here use them too.
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.activity.ViewImageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Liking a topic, viewing its pictures, and deleting one's own topic through the share panel. */
@RunWith(RobolectricTestRunner.class)
public class TopicActionsTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void theLikeRowLikesTheTopicAndAPictureOpensTheViewer() {
		Backend.login("3");
		TopicDetailActivity_ detail = TopicDetailTest.open("600");
		ListView list = (ListView) detail.findViewById(R.id.ls_posts);
		// Detail rows appear only after the topic loads, so the like row is awaited before the
		// click.
		Backend.await(() -> withId(list, R.id.ll_like) != null);
		// withId returns the whole row, so the like view is looked up inside it again before
		// clicking.
		withId(list, R.id.ll_like).findViewById(R.id.ll_like).performClick();
		// The like is stored as the pair ("3", "600") in "collects".
		Backend.await(() -> Backend.start().has("collects", "3", "600"));

		Backend.await(() -> withId(list, R.id.iv_image) != null);
		withId(list, R.id.iv_image).findViewById(R.id.iv_image).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ViewImageActivity.class.getName(), next.getComponent().getClassName());
		ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, next).setup().get();
		// Topic 600 has two images, and tapping the picture opens the viewer on the first.
		assertEquals("1/2", ((TextView) viewer.findViewById(R.id.image_which)).getText().toString());
	}

	@Test
	public void theOwnerDeletesTheTopicFromTheSharePanel() {
		JsonObject topic = new JsonObject();
		topic.addProperty("topic_id", "650");
		topic.addProperty("user_id", "600");
		topic.addProperty("category_id", "12");
		topic.addProperty("title", "待删的帖子");
		topic.addProperty("content", "很快就删");
		topic.addProperty("cover", "http://images.example/ruby.png");
		topic.add("images", new JsonArray());
		topic.addProperty("createdat", 1600000650);
		// The topic is added before login and before opening, so the detail screen finds it on its
		// first load.
		Backend.start().list("topics").add(topic);
		Backend.login("600");
		TopicDetailActivity_ detail = TopicDetailTest.open("650");
		Backend.await(() -> withId((ListView) detail.findViewById(R.id.ls_posts), R.id.ll_like) != null);

		detail.findViewById(R.id.iv_share).performClick();
		Intent share = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(ShareActivity_.class.getName(), share.getComponent().getClassName());
		ShareActivity_ panel = Robolectric.buildActivity(ShareActivity_.class, share).setup().get();
		View delete = item(panel, "删除");
		assertNotNull(delete);
		delete.performClick();
		// Delete asks for confirmation, and only the positive button goes ahead.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.await(panel::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());

		// The panel's result must reach the detail screen, which then removes the topic and
		// closes.
		shadowOf(detail).receiveResult(share, Activity.RESULT_OK, shadowOf(panel).getResultIntent());
		Backend.await(() -> Backend.start().find("topics", "topic_id", "650") == null && detail.isFinishing());
	}

	@Test
	public void othersGetNoDeleteItem() {
		Backend.login("2");
		TopicDetailActivity_ detail = TopicDetailTest.open("600");
		Backend.await(() -> withId((ListView) detail.findViewById(R.id.ls_posts), R.id.ll_like) != null);
		detail.findViewById(R.id.iv_share).performClick();
		Intent share = shadowOf(detail).getNextStartedActivityForResult().intent;
		ShareActivity_ panel = Robolectric.buildActivity(ShareActivity_.class, share).setup().get();
		// A user who does not own the topic gets no "删除" item, and the topic stays in Backend.
		assertNull(item(panel, "删除"));
		assertTrue(Backend.start().find("topics", "topic_id", "600") != null);
	}

	/** The share panel's item with the given label: the view its click listener sits on. */
	static View item(ShareActivity_ panel, String label) {
		android.view.ViewGroup items = (android.view.ViewGroup) panel.findViewById(R.id.ll_share);
		for (int i = 0; i < items.getChildCount(); i++) {
			View v = items.getChildAt(i);
			if (label.equals(((TextView) v.findViewById(R.id.tv_text)).getText().toString())) {
				return v.findViewById(R.id.rl);
			}
		}
		return null;
	}

	/** The first row the list's own adapter builds that holds a view with the given id, or null. */
	static View withId(ListView list, int id) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row != null && row.findViewById(id) != null) {
				return row;
			}
		}
		return null;
	}
}
