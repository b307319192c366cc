/*
 * Attaches a BadgeView to an ImageView inside a row and checks its visibility through show and
 * hide. The target must stay shown throughout, and after show the badge must share the target's
 * parent.
 */
package com.android.ui.widget.viewbadger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The unread-message mark sits over its target and follows show and hide, starting hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // Buy5Browser waits for its missing classes (README)
public class BadgeViewTest {

	@Test
	public void startsHiddenAndFollowsShowAndHideWhileTheTargetStaysShown() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout row = new LinearLayout(activity);
		ImageView target = new ImageView(activity);
		row.addView(target);
		activity.setContentView(row);

		BadgeView badge = new BadgeView(activity, target);
		badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		// A new badge starts hidden until show() is called.
		assertFalse(badge.isShown());

		badge.show();
		assertTrue(badge.isShown());
		// After show the badge must sit in the same container as its target.
		assertSame(target.getParent(), badge.getParent());
		assertTrue(target.isShown());

		badge.hide();
		assertFalse(badge.isShown());
		// Hiding the badge must not hide its target.
		assertTrue(target.isShown());
	}
}
