/*
 * Drives the app's pull-to-refresh list, swipe-menu list and tab indicator with synthetic touch
 * events inside a plain Robolectric activity. Each listener appends a label to calls, so a test
 * asserts both which callbacks fired and in what order. The helpers drag, swipe and tap build one
 * gesture from a DOWN, optional MOVEs and an UP, send it through dispatchTouchEvent, then idle the
 * main looper so posted work such as scrolls and refresh callbacks has run before the assertions.
 */
package com.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.ui.swipemenulistview.SwipeMenu;
import com.android.ui.swipemenulistview.SwipeMenuCreator;
import com.android.ui.swipemenulistview.SwipeMenuItem;
import com.android.ui.swipemenulistview.SwipeMenuListView;
import com.android.ui.viewpagerindicator.TabPageIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list screens reload on a pull down and load the next page on a pull up, the bank card list
 * edits or deletes a card from its swipe menu, and the order and wallet screens switch pages
 * from their tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's Application class is not in the build yet
public class WidgetGesturesTest {

	private Activity activity;
	/**
	 * JUnit makes a new test instance for each test method, so this list starts empty in every
	 * test.
	 */
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void aPullDownReloadsAPullUpLoadsMoreUntilTheScreenCompletesTheRefresh() {
		PullToRefreshListView list = refreshList(PullToRefreshBase.Mode.BOTH);

		// Moving the finger from y 20 down to 300 pulls from the start of the list; 300 to 20
		// pulls from the end.
		drag(list, 20, 300);
		assertEquals(Arrays.asList("down"), calls);
		assertTrue(list.isRefreshing());
		drag(list, 20, 300); // ignored while refreshing
		assertEquals(1, calls.size());

		// Without this the list stays refreshing and the pull up below would be ignored just as
		// the second pull down was.
		list.onRefreshComplete();
		assertFalse(list.isRefreshing());
		drag(list, 300, 20);
		assertEquals(Arrays.asList("down", "up"), calls);
	}

	@Test
	public void aShortPullOrADisabledListRefreshesNothing() {
		// A 40 px pull (20 to 60) is expected to be too short; DISABLED ignores pulls entirely;
		// PULL_FROM_START ignores a pull from the end.
		drag(refreshList(PullToRefreshBase.Mode.BOTH), 20, 60);
		drag(refreshList(PullToRefreshBase.Mode.DISABLED), 20, 300);
		drag(refreshList(PullToRefreshBase.Mode.PULL_FROM_START), 300, 20);
		assertTrue(calls.isEmpty());
	}

	@Test
	public void aSingleListenerTellsTheEndsApartByTheShownHeaderOrFooter() {
		PullToRefreshListView list = refreshList(PullToRefreshBase.Mode.BOTH);
		// This single-method listener replaces the two-method one and is not told which end was
		// pulled, so it asks the view which loading layout is shown.
		list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add(refreshView.isShownHeader() ? "header" : refreshView.isShownFooter() ? "footer" : "none");
			}
		});

		drag(list, 20, 300);
		list.onRefreshComplete();
		drag(list, 300, 20);
		assertEquals(Arrays.asList("header", "footer"), calls);
	}

	@Test
	public void aRowSwipedLeftShowsItsMenuAndATapOnAnItemTellsRowAndIndex() {
		SwipeMenuListView list = new SwipeMenuListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
		list.setMenuCreator(new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				for (String title : new String[] { "编辑", "删除" }) {
					SwipeMenuItem item = new SwipeMenuItem(activity);
					item.setTitle(title);
					item.setBackground(new ColorDrawable(0xffff0000));
					item.setWidth(100);
					menu.addMenuItem(item);
				}
			}
		});
		list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				calls.add(position + ":" + index);
				return false;
			}
		});
		show(list);
		// Row 1, the middle of three, so the position reported to the click listener is 1.
		View row = list.getChildAt(1);
		int y = row.getTop() + row.getHeight() / 2;
		int right = list.getWidth();

		// The finger moves 240 px left (from right-10 to right-250), but the menu is two 100 px
		// items, so the row is expected to stop at a scroll of 200.
		swipe(list, right - 10, right - 250, y);
		assertEquals(200, row.getScrollX());
		// With the row scrolled by 200, the menu spans right-200 to right and the second 100 px
		// item spans right-100 to right, which holds x = right-50.
		tap(list, right - 50, y); // the second item, 删除
		assertEquals(Arrays.asList("1:1"), calls);
		// The listener returned false and the test expects the menu to close afterwards, scrolling
		// the row back to 0.
		assertEquals(0, row.getScrollX());
	}

	@Test
	public void theSelectedTabFollowsThePagerAndATabTapShowsItsPage() {
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(new TitledPages("待付款", "待发货", "已完成"));
		TabPageIndicator indicator = new TabPageIndicator(activity, null);
		LinearLayout screen = new LinearLayout(activity);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.addView(indicator);
		// The pager gets a fixed 300 px height below the indicator so both have room once laid
		// out.
		screen.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
		// The adapter is already set here, so the indicator can make one tab per page title.
		indicator.setViewPager(pager);
		show(screen);
		// The tabs are children of the indicator's first child, one view per page.
		ViewGroup tabs = (ViewGroup) indicator.getChildAt(0);
		assertEquals(3, tabs.getChildCount());

		// Moving the pager must move the selection to tab 2; clicking tab 0 must move the pager
		// back.
		pager.setCurrentItem(2);
		assertTrue(tabs.getChildAt(2).isSelected());
		assertFalse(tabs.getChildAt(0).isSelected());
		tabs.getChildAt(0).performClick();
		assertEquals(0, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(0).isSelected());
	}

	private PullToRefreshListView refreshList(PullToRefreshBase.Mode mode) {
		PullToRefreshListView list = new PullToRefreshListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
		list.setMode(mode);
		list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("down");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("up");
			}
		});
		show(list);
		return list;
	}

	private void show(View view) {
		activity.setContentView(view);
		// Running the looper lets layout finish, so views have sizes and positions before any
		// touch is sent.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void drag(View view, int fromY, int toY) {
		long t = SystemClock.uptimeMillis();
		send(view, MotionEvent.ACTION_DOWN, t, 50, fromY);
		for (int i = 1; i <= 4; i++) {
			// Four equal steps; for 20 to 300 the moves land at 90, 160, 230 and 300.
			send(view, MotionEvent.ACTION_MOVE, t, 50, fromY + (toY - fromY) * i / 4);
		}
		send(view, MotionEvent.ACTION_UP, t, 50, toY);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void swipe(View view, int fromX, int toX, int y) {
		long t = SystemClock.uptimeMillis();
		send(view, MotionEvent.ACTION_DOWN, t, fromX, y);
		for (int i = 1; i <= 4; i++) {
			// For right-10 to right-250 each step moves 60 px left.
			send(view, MotionEvent.ACTION_MOVE, t, fromX + (toX - fromX) * i / 4, y);
		}
		send(view, MotionEvent.ACTION_UP, t, toX, y);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(View view, int x, int y) {
		long t = SystemClock.uptimeMillis();
		send(view, MotionEvent.ACTION_DOWN, t, x, y);
		send(view, MotionEvent.ACTION_UP, t, x, y);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void send(View view, int action, long downTime, int x, int y) {
		// Every event of a gesture shares the DOWN time so the view treats them as one gesture;
		// each is recycled after dispatch because obtain takes it from a pool.
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Pages of empty views, titled as the screens title their tabs. */
	private static class TitledPages extends PagerAdapter {
		/**
		 * Only the titles matter: the indicator reads them through getPageTitle to label its tabs.
		 */
		private final String[] titles;

		TitledPages(String... titles) {
			this.titles = titles;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is an empty View added to the pager and returned as its own key.
			View page = new View(container.getContext());
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are their own keys, so a page matches its key only by identity.
			return view == object;
		}
	}
}
