/*
 * Covers the launch path through the main looper. The first test builds the welcome screen, idles
 * past the splash time and flings through three welcome pages, checking which dot is enabled on
 * each. After the third fling the welcome finishes and starts the main screen with five titled
 * tabs. The second test calls AppGlobal.init first, so the splash leads straight to the main
 * screen. The third test taps the fifth tab while signed out and expects the login to start while
 * the shown tab's content stays. The helpers idle, launchNext, flingLeft and assertDots are shared
 * by all three tests.
 */
package com.briletra.a.jewelryfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.jewelryfans.utils.Constants;
import com.briletra.account.activity.LoginActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: the splash, the three-page welcome on the first launch only, and the main screen's five
 * tabs, of which "我的" asks a signed-out user to log in first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void freshProcess() {
		// Backend is referred to by its full name, as it is not imported in this package.
		com.briletra.Backend.freshProcess();
	}

	@After
	public void settle() {
		com.briletra.Backend.settle();
	}

	@Test
	public void firstLaunchShowsTheWelcomePagesAndFlingsThroughToTheTabs() {
		WelcomeActivity_ welcome = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
		ViewFlipper flipper = (ViewFlipper) welcome.findViewById(R.id.welcome_view);
		// The pages stay hidden while the splash is up.
		assertEquals(View.GONE, flipper.getVisibility());
		// Advancing exactly the splash length runs the delayed step that shows the pages.
		idle(Constants.SPLASH_DISPLAY_LEN);
		assertEquals(View.VISIBLE, flipper.getVisibility());
		assertDots(welcome, true, false, false);

		flingLeft(flipper);
		assertDots(welcome, false, true, false);
		flingLeft(flipper);
		assertEquals(2, flipper.getDisplayedChild());
		assertDots(welcome, false, false, true);
		// A fling on the last page finishes the welcome instead of turning a page.
		flingLeft(flipper);

		assertTrue(welcome.isFinishing());
		Activity main = launchNext();
		TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
		String[] titles = { "资讯", "圈子", "购物", "工具", "我的" };
		assertEquals(titles.length, tabs.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			// Each tab's title comes from its own tv_tab_title view, in the order of titles.
			assertEquals(titles[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_title)).getText());
		}
	}

	@Test
	public void laterLaunchGoesStraightToTheTabs() {
		// The Application's start has cleared the first-launch preference; the next start reads it.
		AppGlobal.init(RuntimeEnvironment.getApplication());
		WelcomeActivity_ welcome = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
		idle(Constants.SPLASH_DISPLAY_LEN);

		// On a later launch the pages are never shown.
		assertEquals(View.GONE, welcome.findViewById(R.id.welcome_view).getVisibility());
		assertTrue(welcome.isFinishing());
		assertTrue(launchNext() instanceof MainActivity_);
	}

	@Test
	public void signedOutTapOnMeOpensLoginAndKeepsTheShownTab() {
		FragmentActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		// A second of idling lets the main screen's posted start-up work run before the tap.
		idle(1000);
		TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);

		// Index 4 is 我的.
		tabs.getChildAt(4).performClick();
		idle(1000);

		Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
		// No 我的 fragment was added, while ls_bai from the tab already shown is still present.
		assertNull(main.getSupportFragmentManager().findFragmentByTag("我的"));
		assertNotNull(main.findViewById(R.id.ls_bai));
	}

	/**
	 * idleFor runs the tasks due within the given time and moves the clock that far.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Asserts the next started intent targets MainActivity_, builds it from that intent and idles
	 * one second.
	 */
	private static Activity launchNext() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
		idle(1000);
		return main;
	}

	/** A quick finger stroke from right to left across the page. */
	private static void flingLeft(View view) {
		// Every event shares the down time t, and the event times step 20, 40 and 50 ms after it.
		long t = SystemClock.uptimeMillis();
		// x runs 600, 450, 300, 250 at y 400, so 350 px leftward in 50 ms: fast enough to be read
		// as a fling.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 450, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 300, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 250, 400, 0));
		// 500 ms gives the page change time to finish before the dots are read.
		idle(500);
	}

	/**
	 * enabled needs at least three values, one per dot, and the message "dotN" names the dot that
	 * failed.
	 */
	private static void assertDots(Activity welcome, boolean... enabled) {
		int[] dots = { R.id.dot0, R.id.dot1, R.id.dot2 };
		for (int i = 0; i < dots.length; i++) {
			assertEquals("dot" + i, enabled[i], welcome.findViewById(dots[i]).isEnabled());
		}
	}
}
