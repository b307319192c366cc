/*
 * Drives the shop tab of MainActivity_ under Robolectric and checks its goods and brand lists
 * against what Backend.start() reports the server holds. Each test starts from
 * Backend.freshProcess() and ends with Backend.settle(). shopTab opens the main activity, clicks
 * the shop tab and waits for the goods list. The tests then read goods through good and row, which
 * both count positions from the first row after the list's header views. After a click,
 * Backend.await waits until the adapter or the server state shows its effect.
 */
package com.briletra.app.Shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.Backend;
import com.briletra.a.Home.activity.HomeLinksTest;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.jewelryfans.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tab 购物 lists the server's goods and brands; a like from the list is held by the server. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		// Lets pending server answers land before the next test starts, as the comment in the
		// brands test relies on.
		Backend.settle();
	}

	@Test
	public void theGoodsTabListsSortsAndLikesGoods() {
		// Logs in as user 900 because a like from the list needs a logged-in user;
		// aLikeWithoutLoginAsksForLogin covers the logged-out path.
		Backend.login("900");
		MainActivity_ main = shopTab();
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.listView)).getRefreshableView();
		// Waits until the adapter holds more than its header rows, that is, until at least one
		// good has arrived.
		Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
		// 最佳: the best share of 值 votes first, a page of 10.
		assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// Checks the order in pairs: each good's vote must be at least the next one's, across all
		// ten rows.
		for (int i = 1; i < 10; i++) {
			assertTrue(good(list, i - 1).getVote() >= good(list, i).getVote());
		}

		// A like from the list: the first good not yet liked.
		int n = 0;
		// Skips goods the user already liked (getIs_collect() == 1), so the click adds a like
		// instead of removing one.
		while (good(list, n).getIs_collect() == 1) {
			n++;
		}
		// Copied into an effectively final local so the lambdas below can capture it.
		int at = n;
		com.briletra.a.bean.Good liked = good(list, at);
		// The expected label is collects_count plus one; for example, a good with 7 likes must
		// show "8" after the click.
		String count = (liked.getCollects_count() + 1) + "";
		// row() builds a fresh view for the position, so the click runs the adapter's own
		// listener. The count is then read from another fresh view at the same position.
		row(list, at).findViewById(R.id.ll_good_collects).performClick();
		// First waits for the server to hold the like row for user 900 and this good, then waits
		// for the list to show the raised count.
		Backend.await(() -> Backend.start().has("good_collects", "900", "" + liked.getGood_id()));
		Backend.await(() -> count.equals(((TextView) row(list, at).findViewById(R.id.tv_good_collects_count)).getText().toString()));

		// The test keeps the same ListView reference after the 试戴 button is clicked, so that
		// button is expected to refill the existing list.
		main.findViewById(R.id.rbtn_tab_try).performClick();
		// 试戴: only the goods that can be tried on, as many as the server holds (a page at most).
		int tryOns = 0;
		// Counts goods whose tryimage field is present and non-empty; these are the goods the list
		// must keep.
		for (com.google.gson.JsonElement e : Backend.start().list("goods")) {
			com.google.gson.JsonObject g = e.getAsJsonObject();
			tryOns += g.has("tryimage") && !g.get("tryimage").getAsString().isEmpty() ? 1 : 0;
		}
		// The list shows one page of at most 10 rows. For example, 14 try-on goods on the server
		// still show 10 rows, while 4 show 4.
		int page = Math.min(tryOns, 10);
		// Waits until every shown row is a try-on good and the row count equals the expected page
		// size.
		Backend.await(() -> onlyTryOns(list)
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == page);
	}

	@Test
	public void theFirstGoodOpensItsDetail() {
		// No login: opening a detail page must work while logged out.
		MainActivity_ main = shopTab();
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.listView)).getRefreshableView();
		Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
		// Taps the ll_all area of the first good's row, which starts the detail activity.
		View first = row(list, 0);
		first.findViewById(R.id.ll_all).performClick();
		// Takes the intent the row started on the application and builds the detail from it, so
		// the detail gets the same extras the list sent.
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ShopGoodDetailActivity_ detail = Robolectric.buildActivity(ShopGoodDetailActivity_.class, open).setup().get();
		// The detail's good field is set once the server answers. The title is compared with what
		// the list row showed.
		Backend.await(() -> detail.good != null);
		assertEquals(title(first), ((TextView) detail.findViewById(R.id.tv_good_title)).getText().toString());
		HomeLinksTest.assertShown(detail.findViewById(R.id.iv_back), detail.findViewById(R.id.iv_share),
				detail.findViewById(R.id.tv_call), detail.findViewById(R.id.iv_go_comment_page),
				detail.findViewById(R.id.btn_send_comment), detail.findViewById(R.id.ll_good_collects),
				detail.findViewById(R.id.ll_good_logo));
	}

	@Test
	public void theBrandsTabListsBrandsAndItsLastCellOpensTheJoinPage() {
		MainActivity_ main = shopTab();
		// The goods tab's answers land before the brands tab takes its place: the goods list fragment reads the activity
		// when its answer comes in, and a detached one has none.
		Backend.settle();
		// The shop's own tab bar. Its second child is the brands tab, which replaces the goods
		// list with a grid.
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.rl_shop_tabs);
		tabs.getChildAt(1).performClick();
		Backend.await(() -> main.findViewById(R.id.gridView) != null);
		GridView grid = ((PullToRefreshGridView) main.findViewById(R.id.gridView)).getRefreshableView();
		// Needs more than one cell because the last cell is the join cell, so at least one brand
		// must come before it.
		Backend.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
		// getView with no recycled view makes a fresh cell that carries the click handler under
		// test.
		View first = grid.getAdapter().getView(0, null, grid);
		first.performClick();
		Intent brand = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ShopBrandActivity_.class.getName(), brand.getComponent().getClassName());
		// The brand page must receive, as a string extra, the id of the first Brand item in the
		// grid.
		assertEquals(((com.briletra.a.bean.Brand) grid.getAdapter().getItem(0)).getBrand_id() + "", brand.getStringExtra("brand_id"));
		// The last grid position is the join cell, which opens EnterBrandActivity_.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
		Intent join = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(EnterBrandActivity_.class.getName(), join.getComponent().getClassName());

		// The join page shows the address to write to, and tapping it starts a mail to that address.
		EnterBrandActivity_ enter = Robolectric.buildActivity(EnterBrandActivity_.class, join).setup().get();
		HomeLinksTest.assertShown(enter.findViewById(R.id.iv_top_back), enter.findViewById(R.id.tv_send_emil));
		enter.findViewById(R.id.tv_send_emil).performClick();
		// The mail tap starts an intent that wraps the mail intent in EXTRA_INTENT. Its data is
		// what gets compared.
		Intent mail = shadowOf(enter).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:brand@jewelryfans.example", mail.getDataString());
	}

	@Test
	public void aLikeWithoutLoginAsksForLogin() {
		// No login: tapping a like must start a login screen instead of reaching the server.
		MainActivity_ main = shopTab();
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.listView)).getRefreshableView();
		Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
		row(list, 0).findViewById(R.id.ll_good_collects).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Only checks that the class name contains "Login", so any login activity passes.
		assertTrue(next.getComponent().getClassName().contains("Login"));
	}

	/**
	 * Builds MainActivity_, clicks the third child of the host's TabWidget and waits until
	 * listView exists. Callers still wait separately for the data.
	 */
	private MainActivity_ shopTab() {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
		tabs.getChildAt(2).performClick();
		Backend.await(() -> main.findViewById(R.id.listView) != null);
		return main;
	}

	/** Whether the list shows goods and each of them can be tried on. */
	private static boolean onlyTryOns(ListView list) {
		// Walks only goods positions, from the first row after the headers up to the footers.
		android.widget.ListAdapter shown = list.getAdapter();
		int end = shown.getCount() - list.getFooterViewsCount();
		for (int i = list.getHeaderViewsCount(); i < end; i++) {
			if (((com.briletra.a.bean.Good) shown.getItem(i)).getIs_try() != 1) {
				return false;
			}
		}
		// An empty list returns false, so the await keeps waiting instead of passing before the
		// tab's data arrives.
		return end > list.getHeaderViewsCount();
	}

	private static com.briletra.a.bean.Good good(ListView list, int n) {
		// n counts goods from zero, so good(list, 0) is the first good after the headers.
		return (com.briletra.a.bean.Good) list.getAdapter().getItem(list.getHeaderViewsCount() + n);
	}

	static String title(View row) {
		return ((TextView) row.findViewById(R.id.tv_good_title)).getText().toString();
	}

	static View row(ListView list, int n) {
		// Each call builds a new, unrecycled row view at position n past the headers, so a view
		// from one call is separate from a view from another call.
		return list.getAdapter().getView(list.getHeaderViewsCount() + n, null, list);
	}
}
