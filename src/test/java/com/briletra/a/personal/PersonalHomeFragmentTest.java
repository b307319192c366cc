/*
 * Logs in as user 1230 and adds PersonalHomeFragment_ to a FrameLayout that is set as the content
 * of a bare FragmentActivity. It checks the header text against that user's record on the server
 * and against fixed values, then clicks the store entry. It expects GoodManager2Activity_ to
 * start, builds that screen from the captured intent, and waits for a good's title anywhere in its
 * view tree. Every test starts with Backend.freshProcess, and Backend.settle and a second
 * freshProcess run after it.
 */
package com.briletra.a.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Store.ActivityGood.GoodManager2Activity_;
import com.briletra.a.jewelryfans.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The seller's profile fragment, which the app itself never creates, hosted the way any host would: added to
 * a container of a plain FragmentActivity, filled from the server, opening the goods manager from its seller entry.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomeFragmentTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@After
	public void leaveNoScreenState() {
		Backend.freshProcess();
	}

	@Test
	public void aHostedFragmentShowsTheSellerAndOpensTheGoodsManager() {
		Backend.login("1230");
		// setup() takes the host through create, start and resume, so the fragment is added to an
		// activity that is already resumed.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FrameLayout container = new FrameLayout(host);
		// The container needs an id other than zero: a zero container id would add the fragment
		// without placing its view anywhere.
		container.setId(View.generateViewId());
		host.setContentView(container);
		host.getSupportFragmentManager().beginTransaction()
				.add(container.getId(), PersonalHomeFragment_.builder().build()).commit();
		// A commit is only queued; running it here creates the fragment's views before any
		// findViewById below.
		host.getSupportFragmentManager().executePendingTransactions();

		JsonObject seller = Backend.start().find("users", "user_id", "1230");
		// Once the nickname shows, the profile counts as loaded; the following asserts read the
		// other header fields without waiting again.
		Backend.await(() -> "店主阿宝".equals(text(host, R.id.tv_personal_nickname)));
		assertEquals(seller.get("sign").getAsString(), text(host, R.id.tv_personal_sign));
		// The fans and follow counts for user 1230 are fixed here at "1" and "0", not counted from
		// the server.
		assertEquals("1", text(host, R.id.tv_personal_fans));
		assertEquals("0", text(host, R.id.tv_personal_follow));
		assertEquals("我的店铺", text(host, R.id.tv_sc_store));
		assertEquals("我的钱包", text(host, R.id.tv_sc_wallet));
		assertEquals(View.VISIBLE, host.findViewById(R.id.ll_sc_info).getVisibility());

		host.findViewById(R.id.tv_sc_store2).performClick();
		Intent toGoods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GoodManager2Activity_.class.getName(), toGoods.getComponent().getClassName());
		GoodManager2Activity_ goods = Robolectric.buildActivity(GoodManager2Activity_.class, toGoods).setup().get();
		// The search starts at the decor view, so the title is found wherever the goods manager's
		// layout puts it.
		Backend.await(() -> shows(goods.getWindow().getDecorView(), "和田玉平安扣"));
	}

	/**
	 * A missing view gives null, and "店主阿宝".equals(null) is simply false, so the wait keeps going
	 * instead of throwing.
	 */
	private static String text(android.app.Activity screen, int id) {
		View view = screen.findViewById(id);
		return view == null ? null : ((TextView) view).getText().toString();
	}

	/** Whether a shown view under root has exactly this text. */
	private static boolean shows(View root, String text) {
		// isShown also needs every ancestor to be visible, so text inside a hidden section does
		// not match.
		if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
			return true;
		}
		// The search is depth-first and stops at the first match.
		if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (shows(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		// Reached by views that are neither matching TextViews nor groups, and by groups where no
		// child matched.
		return false;
	}
}
