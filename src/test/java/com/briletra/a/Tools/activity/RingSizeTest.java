/*
 * Tests the ring-size screen for a signed-in user and a signed-out one. openTool is a public
 * static helper: it builds the main screen, taps tab index 3, waits for the tools grid and its
 * adapter, and clicks a grid item, returning the intent the application recorded. The first test
 * opens position 1 and sees the default size 10. It then drives the picker listener to 15, checks
 * the diameter text and a wider circle, saves, and reads rsize 15 from Backend's users record for
 * user 1. The second test checks that a save without a login starts the login screen for a result.
 */
package com.briletra.a.Tools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.jewelryfans.R;
import com.briletra.account.activity.LoginActivity_;
import com.android.ui.widget.numberpicker.RingSizePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The ring-size tool, opened from tab 工具, saving the picked size on the server. */
@RunWith(RobolectricTestRunner.class)
public class RingSizeTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	/** Opens tab 工具 and taps the tool at the grid position; returns the intent it starts. */
	public static Intent openTool(int position) {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
		// Index 3 is 工具 in the tab order StartTest checks.
		tabs.getChildAt(3).performClick();
		// The grid is checked before its adapter, so the condition stays false rather than
		// throwing while the tab's view is missing.
		Backend.await(() -> main.findViewById(R.id.gridView) != null
				&& ((GridView) main.findViewById(R.id.gridView)).getAdapter() != null);
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		// The item view comes from the adapter rather than the laid-out grid, and the position
		// serves as both position and id.
		View item = grid.getAdapter().getView(position, null, grid);
		grid.performItemClick(item, position, position);
		// The intent is taken from the application's record rather than from main's shadow.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(next);
		return next;
	}

	@Test
	public void thePickedSizeShowsItsDiameterAndIsSavedOnTheServer() {
		Backend.login("1");
		Intent open = openTool(1);
		UserRingSizeActivity_ screen = Robolectric.<UserRingSizeActivity_>buildActivity(UserRingSizeActivity_.class, open).setup().get();
		TextView size = (TextView) screen.findViewById(R.id.tv_ring_size);
		assertEquals("10", size.getText().toString());

		RingSizePicker picker = (RingSizePicker) screen.findViewById(R.id.np_ring_size);
		// The circle's width before the change is kept so the later width can be compared with it.
		int before = screen.findViewById(R.id.iv_circle).getLayoutParams().width;
		// the wheel comes to rest on 15
		picker.setCurrentPicker("15");
		// The listener's selected(true) is called by hand after the value is set, and the test
		// relies on it to refresh the size, diameter and circle.
		new SizePickerListener(screen).selected(true);
		assertEquals("15", size.getText().toString());
		assertEquals("17.5mm", ((TextView) screen.findViewById(R.id.tv_diameter)).getText().toString());
		assertTrue(screen.findViewById(R.id.iv_circle).getLayoutParams().width > before);

		screen.findViewById(R.id.btn_ring_size_save).performClick();
		Backend.await(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// The size is stored as a number inside the user's info object.
		assertEquals(15, Backend.start().find("users", "user_id", "1").getAsJsonObject("info").get("rsize").getAsInt());
	}

	@Test
	public void savingWhenLoggedOutAsksForTheLoginFirst() {
		// There is no Backend.login here, so the screen runs signed out.
		UserRingSizeActivity_ screen = Robolectric.buildActivity(UserRingSizeActivity_.class).setup().get();
		screen.findViewById(R.id.btn_ring_size_save).performClick();
		// The login is started for a result, so it is read from the for-result record.
		Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
	}
}
