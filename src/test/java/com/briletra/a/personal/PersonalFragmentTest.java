package com.briletra.a.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.extras.NewPullToRefreshGridView;
import com.briletra.Backend;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.jewelryfans.R;
import com.briletra.app.My.activity.MyFansActivity_;
import com.briletra.app.Topic.activity.TopicDetailActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the own profile in tab 我的 and another user's profile, filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	/** The screens' shared loading dialog and tab state must not reach the next test class. */
	@After
	public void leaveNoScreenState() {
		Backend.freshProcess();
	}

	@Test
	public void tabMeShowsTheUsersProfileAndListsFromTheServer() {
		Backend.login("800");
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
		tabs.getChildAt(4).performClick();
		String name = Backend.start().find("users", "user_id", "800").get("nick_name").getAsString();
		Backend.await(() -> name.equals(text(main.findViewById(R.id.tv_personal_nickname))));
		assertEquals(Backend.start().find("users", "user_id", "800").get("sign").getAsString(),
				text(main.findViewById(R.id.tv_personal_sign)));
		assertEquals(String.valueOf(follows(1)), text(main.findViewById(R.id.tv_personal_fans)));
		assertEquals(String.valueOf(follows(0)), text(main.findViewById(R.id.tv_personal_follow)));

		// 我喜欢的 shows first: the liked topic 801; 我发布的 shows the own topic 800.
		GridView grid = ((NewPullToRefreshGridView) main.findViewById(R.id.gv_personal)).getRefreshableView();
		assertEquals("801", openedTopic(grid));
		main.findViewById(R.id.rbtn_tab_topic).performClick();
		assertEquals("800", openedTopic(grid));

		main.findViewById(R.id.ll_personl_fans).performClick();
		Intent fans = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MyFansActivity_.class.getName(), fans.getComponent().getClassName());
		assertTrue(fans.getBooleanExtra("isFans", false));
		assertEquals("800", fans.getStringExtra("user_id"));
	}

	@Test
	public void anotherUsersProfileFollowsThroughTheServer() {
		Backend.login("800");
		User other = new User();
		other.setUser_id("801");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity_.class).putExtra("user", other);
		PersonalActivity_ profile = Robolectric.buildActivity(PersonalActivity_.class, intent).setup().get();
		Backend.await(() -> "宝石猎人".equals(text(profile.findViewById(R.id.tv_personal_nickname))));
		View follow = profile.findViewById(R.id.tv_personal_follow_add);
		assertEquals(View.VISIBLE, follow.getVisibility());
		assertEquals(View.INVISIBLE, profile.findViewById(R.id.iv_personal_notify).getVisibility());

		follow.performClick();
		Backend.await(() -> profile.findViewById(R.id.tv_personal_followed).getVisibility() == View.VISIBLE);
		assertTrue(Backend.start().has("follows", "800", "801"));
	}

	/** How many follow pairs the server holds with user 800 on the given side (0 follower, 1 followed). */
	private static int follows(int side) {
		int n = 0;
		for (com.google.gson.JsonElement pair : Backend.start().list("follows")) {
			n += "800".equals(pair.getAsJsonArray().get(side).getAsString()) ? 1 : 0;
		}
		return n;
	}

	/** The topic the first cell of the grid opens when tapped. */
	private static String openedTopic(GridView grid) {
		int first = grid.getAdapter().getCount() - 1;
		grid.getAdapter().getView(first, null, grid).findViewById(R.id.iv_my_topic_cover).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TopicDetailActivity_.class.getName(), next.getComponent().getClassName());
		return next.getStringExtra("topic_id");
	}

	private static String text(View view) {
		return view == null ? null : ((TextView) view).getText().toString();
	}
}
