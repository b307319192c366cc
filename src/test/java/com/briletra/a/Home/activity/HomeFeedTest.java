/*
 * Checks the home screen's feed and the notice dot on the last tab against the server's data. Each
 * test signs a seed user in (or stays logged out), builds MainActivity_, and waits with
 * Backend.await for the feed adapter or the launcher data. Topic rows are read from views built by
 * the list's own adapter, offset past the header views. A topic added to the server's list is
 * removed again in a finally block, even when the wait fails.
 */
package com.briletra.a.Home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.briletra.account.activity.LoginActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The notice dot on 我的 and the home feed, filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void theFeedShowsTheServersTopicsAndALikeIsHeldByTheServer() {
		Backend.login("2");
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.ls_bai)).getRefreshableView();
		// The adapter counts its header views too, so the feed has topics only once the count
		// exceeds the number of headers.
		Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
		// The feed shown may be the cached one: the server's answer, which replaces it, is in before the list scrolls.
		Backend.settle();

		// row() builds the view through the adapter, so it can be read before the list has laid
		// that row out.
		View newest = row(list, 0);
		assertEquals("祖母绿的油浸", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
		TextView likes = (TextView) newest.findViewById(R.id.tv_collects_count);
		assertEquals("0", likes.getText().toString());
		// Scrolled to, the row shows its author's avatar and each count in the row a tap goes to.
		list.setSelection(list.getHeaderViewsCount());
		Backend.await(() -> list.getLastVisiblePosition() >= list.getHeaderViewsCount());
		// The child index is the adapter position minus the first visible position. For example,
		// with one header and the list scrolled to position 1, the first topic is child 0.
		View shown = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		HomeLinksTest.assertShown(shown.findViewById(R.id.riv_head_image), shown.findViewById(R.id.ll_collects_count),
				shown.findViewById(R.id.ll_comments_count), shown.findViewById(R.id.ll_shares_count));

		newest.findViewById(R.id.ll_collects_count).performClick();
		// The like goes to the server, and the count reads "1" only after the answer comes back;
		// the server's collects then hold an entry matching 2 and 4.
		Backend.await(() -> "1".equals(likes.getText().toString()));
		assertTrue(Backend.start().has("collects", "2", "4"));
	}

	@Test
	public void aPullDownShowsATopicPostedSinceTheFirstLoad() {
		Backend.login("2");
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		PullToRefreshListView feed = (PullToRefreshListView) main.findViewById(R.id.ls_bai);
		ListView list = feed.getRefreshableView();
		Backend.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() && !feed.isRefreshing());
		// The feed shown may be the cached one: the user pulls once the first load from the server is in.
		Backend.settle();

		// Copies seed topic 4 under a new id and title. The test expects the copy as row 0 after
		// the pull, so the feed's order must put it first.
		com.google.gson.JsonObject posted = Backend.start().find("topics", "topic_id", "4").deepCopy();
		posted.addProperty("topic_id", "4000");
		posted.addProperty("title", "刚发的帖子");
		posted.addProperty("createdat", 1800000000L);
		Backend.start().list("topics").add(posted);
		try {
			long t = android.os.SystemClock.uptimeMillis();
			// A drag built by hand: down at y 20, moves to 120, 220, 320 and 420, then up at 420,
			// which is a 400-pixel pull. All the events share one timestamp.
			feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
			for (int y = 120; y <= 420; y += 100) {
				feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
			}
			feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 420, 0));
			Backend.await(() -> "刚发的帖子".equals(((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString()));
		} finally {
			// Runs even when the wait fails, so that the added topic does not show up in later
			// tests.
			Backend.start().list("topics").remove(posted);
		}
	}

	@Test
	public void theNoticeDotShowsWhatTheServerHoldsForTheUser() {
		Backend.login("1");
		ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
		// Waits until the data behind the notice dot has arrived. Pausing and resuming then runs
		// the screen's resume again, with that data already in place.
		Backend.await(() -> !com.briletra.a.common.Util.getLaucherRes(controller.get()).isEmpty());
		controller.pause().resume();
		TabWidget tabs = (TabWidget) controller.get().findViewById(android.R.id.tabs);
		// The last tab's indicator holds the dot; its indicator exists only because RealTabHost
		// lets TabHost build it.
		View dot = tabs.getChildAt(tabs.getChildCount() - 1).findViewById(R.id.iv_notify_point);
		assertEquals(View.VISIBLE, dot.getVisibility());
	}

	@Test
	public void theFollowListAsksALoggedOutUserToLogIn() {
		// No login is made, and freshProcess has reset the state, so the user is logged out.
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		View label = main.findViewById(R.id.ll_label);
		((android.view.ViewGroup) label).getChildAt(1).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
	}

	/** The view the list shows for topic n, built by the list's own adapter. */
	private static View row(ListView list, int n) {
		ListAdapter adapter = list.getAdapter();
		// Topic n sits at adapter position n plus the number of header views; the view is built
		// without recycling.
		return adapter.getView(list.getHeaderViewsCount() + n, null, list);
	}
}
