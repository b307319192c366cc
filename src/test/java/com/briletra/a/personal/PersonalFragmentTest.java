package com.briletra.a.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.extras.NewPullToRefreshGridView;
import com.briletra.Backend;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.jewelryfans.R;
import com.briletra.app.My.activity.MyFansActivity_;
import com.briletra.app.Topic.activity.SelectPicPopupWindow;
import com.briletra.app.Topic.activity.TopicDetailActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The own profile in tab 我的 and another user's profile, filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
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

	@Test
	public void aCroppedAvatarIsUploadedAndTheServerAndHeaderShowIt() throws Exception {
		// A new process has its own Picasso; the one still held was made by an earlier test's Application.
		org.robolectric.util.ReflectionHelpers.setStaticField(com.squareup.picasso.Picasso.class, "singleton", null);
		com.android.imageloader.Buy5ImageLoader.init(RuntimeEnvironment.getApplication());
		Backend.login("810");
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
		Backend.await(() -> "换头像的".equals(text(main.findViewById(R.id.tv_personal_nickname))));
		main.findViewById(R.id.iv_personal_avatar).performClick();
		Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(SelectPicPopupWindow.class.getName(), next.getComponent().getClassName());
		SelectPicPopupWindow popup = Robolectric.buildActivity(SelectPicPopupWindow.class, next).setup().get();
		popup.findViewById(R.id.btn_pick_photo).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(popup).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		// On a first use the gallery answers with the cropped bitmap.
		Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.BLUE);
		shadowOf(popup).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		assertTrue(popup.isFinishing());

		Backend.await(() -> Backend.start().find("users", "user_id", "810").get("avatar").getAsString()
				.matches("http://images\\.example/[0-9a-f]{32}"));
		String url = Backend.start().find("users", "user_id", "810").get("avatar").getAsString();
		try (java.io.InputStream served = new java.net.URL(url).openStream()) {
			byte[] upload = served.readAllBytes();
			assertTrue(upload.length > 2 && upload[0] == (byte) 0xFF && upload[1] == (byte) 0xD8);
		}
		ImageView avatar = (ImageView) main.findViewById(R.id.iv_personal_avatar);
		// The round avatar view wraps the loaded bitmap; the header shows the blue upload once it is fetched
		// (Picasso hands its results over in batches a moment later, so the clock moves on while waiting).
		Backend.await(() -> {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
			Bitmap shown = org.robolectric.util.ReflectionHelpers.getField(avatar.getDrawable(), "mBitmap");
			int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
			return Color.blue(middle) > 200 && Color.red(middle) < 60;
		});
		assertEquals(url, com.briletra.account.util.AccountUtil.getUser(main).getAvatar());
		// This process's Picasso ends with the test, so no late image reaches the next test's main thread.
		com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.with(main);
		org.robolectric.util.ReflectionHelpers.setStaticField(com.squareup.picasso.Picasso.class, "singleton", null);
		picasso.shutdown();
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
