/*
 * Follows a topic comment into CommentDetailActivity_ and checks its replies, posting a reply,
 * deleting a reply and liking the comment, all against the server's replies and comment_collects.
 * There are two ways in: tapping a comment in a topic opened through TopicDetailTest.open, or open
 * here, which builds the detail straight from the comment_id and module extras. The row helper
 * finds a list row by the text of one of its views and builds fresh views on each call. The reply
 * helper looks up a server reply by its content.
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A comment's replies from the server; reply, delete one's own reply, like the comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aCommentTappedInTheTopicShowsItsRepliesAndTakesAReplyAndALike() {
		// User 2 posts the reply and the like.
		Backend.login("2");
		TopicDetailActivity_ topic = TopicDetailTest.open("600");
		ListView posts = (ListView) topic.findViewById(R.id.ls_posts);
		// Waits for the topic's comment row, then taps a row built by row().
		Backend.await(() -> row(posts, R.id.tv_commentContent, "颜色很正，求链接") != null);
		row(posts, R.id.tv_commentContent, "颜色很正，求链接").performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CommentDetailActivity_.class.getName(), next.getComponent().getClassName());

		CommentDetailActivity_ detail = Robolectric.buildActivity(CommentDetailActivity_.class, next).setup().get();
		ListView list = (ListView) detail.findViewById(R.id.ls_posts);
		TextView likes = (TextView) detail.findViewById(R.id.tv_like_count);
		Backend.await(() -> row(list, R.id.tv_commentContent, "私信你了") != null);
		// trim() ignores leading and trailing whitespace in the shown content.
		assertEquals("颜色很正，求链接", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString().trim());

		((EditText) detail.findViewById(R.id.et_comment)).setText("多少钱");
		detail.findViewById(R.id.btn_send_comment).performClick();
		// Both the server and the list must show the reply before its author is checked.
		Backend.await(() -> reply("多少钱") != null && row(list, R.id.tv_commentContent, "多少钱") != null);
		assertEquals("2", reply("多少钱").get("user_id").getAsString());

		detail.findViewById(R.id.ll_like).performClick();
		// The like count must read "1", and the server must record the like for user 2 under
		// topic_id:600.
		Backend.await(() -> "1".equals(likes.getText().toString()));
		assertTrue(Backend.start().has("comment_collects", "2", "topic_id:600"));
	}

	@Test
	public void oneDeletesOnlyOwnReplies() {
		// User 600 will own the reply that is then deleted.
		Backend.login("600");
		CommentDetailActivity_ detail = open("600", "module_topic");
		ListView list = (ListView) detail.findViewById(R.id.ls_posts);
		Backend.await(() -> detail.comment != null);
		((EditText) detail.findViewById(R.id.et_comment)).setText("已售出");
		detail.findViewById(R.id.btn_send_comment).performClick();
		Backend.await(() -> reply("已售出") != null && row(list, R.id.tv_commentContent, "已售出") != null);
		// The rl area of the user's own reply; its last child is the delete control.
		ViewGroup own = (ViewGroup) row(list, R.id.tv_commentContent, "已售出").findViewById(R.id.rl);
		own.getChildAt(own.getChildCount() - 1).performClick();
		// Confirms the delete through the dialog's second button.
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
		// The reply must be gone from both the server and the list.
		Backend.await(() -> reply("已售出") == null && row(list, R.id.tv_commentContent, "已售出") == null);

		// As user 2, the same comment is opened again; for a reply user 2 does not own, the rl
		// area must be hidden.
		Backend.login("2");
		CommentDetailActivity_ other = open("600", "module_topic");
		ListView otherList = (ListView) other.findViewById(R.id.ls_posts);
		Backend.await(() -> row(otherList, R.id.tv_commentContent, "私信你了") != null);
		assertEquals(View.GONE, row(otherList, R.id.tv_commentContent, "私信你了").findViewById(R.id.rl).getVisibility());
	}

	@Test
	public void anEmptyReplyIsNotSent() {
		Backend.login("2");
		CommentDetailActivity_ detail = open("600", "module_topic");
		Backend.await(() -> detail.comment != null);
		// Server reply count before the empty send.
		int before = Backend.start().list("replies").size();
		detail.findViewById(R.id.btn_send_comment).performClick();
		// An always-true wait lets pending work run before the counts are compared.
		Backend.await(() -> true);
		assertEquals(before, Backend.start().list("replies").size());
		assertFalse(detail.isFinishing());
	}

	static CommentDetailActivity_ open(String commentId, String module) {
		// Built with an explicit component; the two extras decide which comment and module the
		// detail loads.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity_.class)
				.putExtra("comment_id", commentId).putExtra("comment_detail_from_module", module);
		return Robolectric.buildActivity(CommentDetailActivity_.class, intent).setup().get();
	}

	static JsonObject reply(String content) {
		for (JsonElement e : Backend.start().list("replies")) {
			if (content.equals(e.getAsJsonObject().get("content").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The row of the list's own adapter whose view with the given id shows the text, or null. */
	static View row(ListView list, int id, String text) {
		// Checks getAdapter() on every step, so a list with no adapter gives null instead of
		// throwing.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Skips a null row or a missing view. Only a TextView whose text matches exactly
			// counts.
			View found = row == null ? null : row.findViewById(id);
			if (found instanceof TextView && text.equals(((TextView) found).getText().toString())) {
				return row;
			}
		}
		return null;
	}
}
