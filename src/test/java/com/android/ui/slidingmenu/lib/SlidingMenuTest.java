/*
 * Opens the side menu of a SlidingFragmentActivity whose behind view is the menu_frame layout and
 * whose content is a bare TextView. One test shows and toggles the menu in code and checks that
 * the menu view's visibility follows. The other drags from the left edge with sliding turned off
 * and then on, and expects only the enabled drag to open the menu. The drag helper sends the
 * events straight to the SlidingMenu view, all at y 100.
 */
package com.android.ui.slidingmenu.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.ui.slidingmenu.lib.app.SlidingFragmentActivity;
import com.briletra.a.jewelryfans.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The "my" tab's side menu (menu_frame) must appear when the menu is shown and go when it is
 * toggled back, by button or by a drag from the left edge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // Buy5Browser waits for its missing classes (README)
public class SlidingMenuTest {

	/**
	 * Public and static so Robolectric can create it through buildActivity.
	 */
	public static class MenuActivity extends SlidingFragmentActivity {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setBehindContentView(R.layout.menu_frame);
			setContentView(new TextView(this));
			// The behind offset comes from the slidingmenu_offset dimension resource.
			getSlidingMenu().setBehindOffsetRes(R.dimen.slidingmenu_offset);
			// TOUCHMODE_MARGIN only reacts to drags that begin near the edge; the drags below
			// start at x 5 to fall inside it.
			getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		}
	}

	@Test
	public void toggleShowsAndHidesTheMenu() {
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		View menu = activity.findViewById(R.id.menu_frame);
		SlidingMenu slidingMenu = activity.getSlidingMenu();
		// The menu starts closed, so its view is not shown.
		assertFalse(menu.isShown());

		slidingMenu.showMenu();
		assertTrue(slidingMenu.isMenuShowing());
		assertTrue(menu.isShown());

		// Toggling while the menu is showing must close it.
		slidingMenu.toggle();
		assertFalse(slidingMenu.isMenuShowing());
		assertFalse(menu.isShown());
	}

	@Test
	public void aDragFromTheLeftEdgeOpensTheMenuUnlessSlidingIsOff() {
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		SlidingMenu slidingMenu = activity.getSlidingMenu();

		slidingMenu.setSlidingEnabled(false);
		// With sliding off, a full drag from x 5 to 250 must leave the menu closed.
		drag(slidingMenu, 5, 250);
		assertFalse(slidingMenu.isMenuShowing());

		slidingMenu.setSlidingEnabled(true);
		drag(slidingMenu, 5, 250);
		assertTrue(slidingMenu.isMenuShowing());
		assertTrue(activity.findViewById(R.id.menu_frame).isShown());
	}

	static void drag(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		// One move at the midpoint (127.5 for 5 to 250) and one at the target, 10 ms apart, all
		// sharing the DOWN time.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 100, 0));
	}
}
