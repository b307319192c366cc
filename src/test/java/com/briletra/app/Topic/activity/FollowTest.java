/*
 * Checks the follow button on a comment author's row against the pair ("2", "600") in Backend's
 * "follows". When logged in, one click must flip that pair and switch the button's label between
 * "+关注" and "已关注", whichever state it starts in. When logged out, the click must start
 * LoginActivity_ and leave the pair as it was. Rows are found with TopicActionsTest.withId once
 * the comment has loaded.
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.account.util.AccountUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The follow button on a comment's author goes through Buy5Api.followUser, after a login when logged out. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void theFollowButtonTogglesTheFollowOnTheServer() {
		Backend.login("2");
		// The starting follow state is read rather than assumed, so the test holds either way the
		// data starts.
		boolean before = Backend.start().has("follows", "2", "600");
		CommentDetailActivity_ detail = CommentDetailTest.open("601", "module_topic");
		ListView list = (ListView) detail.findViewById(R.id.ls_posts);
		Backend.await(() -> detail.comment != null);
		TextView focus = (TextView) TopicActionsTest.withId(list, R.id.tv_focus).findViewById(R.id.tv_focus);
		assertEquals(before ? "已关注" : "+关注", focus.getText().toString());

		focus.performClick();
		// The server's pair is awaited before the label, and both must have flipped from their
		// starting state.
		Backend.await(() -> Backend.start().has("follows", "2", "600") != before);
		Backend.await(() -> (before ? "+关注" : "已关注").equals(focus.getText().toString()));
	}

	@Test
	public void loggedOutTheButtonOpensTheLogin() {
		Backend.login("2");
		CommentDetailActivity_ detail = CommentDetailTest.open("601", "module_topic");
		ListView list = (ListView) detail.findViewById(R.id.ls_posts);
		Backend.await(() -> detail.comment != null);
		// The state is read while still logged in, before clearing the account.
		boolean before = Backend.start().has("follows", "2", "600");
		AccountUtil.clearAccount(RuntimeEnvironment.getApplication());
		// Screens started while opening the detail are cleared, so the next started activity can
		// only come from the click below.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		TopicActionsTest.withId(list, R.id.tv_focus).findViewById(R.id.tv_focus).performClick();
		assertEquals(LoginActivity_.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		Backend.await(() -> true);
		assertEquals(before, Backend.start().has("follows", "2", "600"));
	}
}
