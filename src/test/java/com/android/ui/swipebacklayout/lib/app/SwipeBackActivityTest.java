/*
 * Opens a SwipeBackActivity whose content is a bare TextView, swipes from the left edge and checks
 * whether the activity started finishing. One instance has swipe-back turned off first and must
 * stay open, while a fresh one with default settings must finish. The swipe goes to the window's
 * decor view, the root of the whole screen.
 */
package com.android.ui.swipebacklayout.lib.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A swipe from the left edge closes a screen, except on screens that turn the swipe off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // Buy5Browser waits for its missing classes (README)
public class SwipeBackActivityTest {

	public static class SwipeActivity extends SwipeBackActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(new TextView(this));
		}
	}

	@Test
	public void anEdgeSwipeFinishesTheScreenOnlyWhileEnabled() {
		SwipeActivity disabled = Robolectric.buildActivity(SwipeActivity.class).setup().get();
		// Turned off before the swipe; the test expects this to keep the edge swipe from closing
		// the screen.
		disabled.setSwipeBackEnable(false);
		swipe(disabled);
		assertFalse(disabled.isFinishing());

		SwipeActivity enabled = Robolectric.buildActivity(SwipeActivity.class).setup().get();
		swipe(enabled);
		// isFinishing is true once finish() has been called, which the enabled swipe must trigger.
		assertTrue(enabled.isFinishing());
	}

	private static void swipe(SwipeActivity activity) {
		View decor = activity.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		// Starts at x 5, at the left edge, then moves right to 100 and 250 before lifting.
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 100, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 100, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 250, 100, 0));
	}
}
