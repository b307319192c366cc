/*
 * Checks the sliding menu on the main screen's fifth tab for a signed-in user. Each test starts
 * from Backend.freshProcess and ends with Backend.settle and a second freshProcess. The test signs
 * in as user 800 and opens the menu. It compares the menu's nickname with the server's users
 * record, then taps each entry through opens, which reads the intent that tap started and checks
 * which screen it names.
 */
package com.briletra.a.Home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.briletra.app.My.activity.AboutMeActivity_;
import com.briletra.app.My.activity.MyBrandActivity_;
import com.briletra.app.My.activity.MyCommentActivity_;
import com.briletra.app.My.activity.MyLikeShopActivity_;
import com.briletra.app.My.activity.MyNewFriendsActivity_;
import com.briletra.app.My.activity.MyRingTryActivity_;
import com.briletra.app.My.activity.MySettingActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sliding menu of tab 我的 shows the signed-in user, and each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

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
	public void eachEntryOpensItsScreen() {
		Backend.login("800");
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
		Backend.await(() -> main.findViewById(R.id.iv_personal_menu) != null);
		main.findViewById(R.id.iv_personal_menu).performClick();
		// The expected nickname is read from the server's users record for 800, so the menu must
		// show that user's live data rather than a fixed string.
		assertEquals(Backend.start().find("users", "user_id", "800").get("nick_name").getAsString(), ((TextView) main.findViewById(R.id.tv_sliding_nickname)).getText().toString());

		opens(main, R.id.rl_edit, AboutMeActivity_.class);
		Intent friends = opens(main, R.id.tv_sliding_friend, MyNewFriendsActivity_.class);
		// The friends screen is given the signed-in user's id as the string extra user_id.
		assertEquals("800", friends.getStringExtra("user_id"));
		opens(main, R.id.tv_sliding_brand, MyBrandActivity_.class);
		opens(main, R.id.tv_sliding_like, MyLikeShopActivity_.class);
		opens(main, R.id.tv_sliding_shidai, MyRingTryActivity_.class);
		opens(main, R.id.tv_sliding_support, MyCommentActivity_.class);
		opens(main, R.id.tv_sliding_setting, MySettingActivity_.class);
	}

	/**
	 * Robolectric's getNextStartedActivity removes the intent it returns, so each call here sees
	 * only what the latest tap started. The intent is returned so callers can check its extras.
	 */
	private static Intent opens(MainActivity_ main, int entry, Class<?> screen) {
		main.findViewById(entry).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}
}
