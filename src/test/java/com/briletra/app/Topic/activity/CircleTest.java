/*
 * Opens the circles tab of MainActivity_, taps a circle, and follows into its topic list and its
 * rank list, comparing the topics with the server's list. The list helper unwraps a
 * pull-to-refresh view to its inner ListView. Each next activity is built from the intent the
 * previous one started.
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.Backend;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.jewelryfans.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circles tab, a circle's topics, and its rank list. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aCircleOpensWithItsTopicsFromTheServer() {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
		// The host's second tab is the circles tab.
		tabs.getChildAt(1).performClick();
		// Checks findViewById first because the tab's list may not exist yet.
		Backend.await(() -> main.findViewById(R.id.ls_topic) != null
				&& list(main, R.id.ls_topic).getAdapter() != null && list(main, R.id.ls_topic).getAdapter().getCount() > 0);
		ListView circles = list(main, R.id.ls_topic);
		// The first tab is 宝石: 红宝石, then 祖母绿.
		View row = circles.getAdapter().getView(1, null, circles);
		assertEquals("祖母绿", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		// The item click passes a position that includes the header views, so the list's listener
		// sees the same row.
		circles.performItemClick(row, circles.getHeaderViewsCount() + 1, 1);

		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TopicSpecialActivity_.class.getName(), next.getComponent().getClassName());
		TopicSpecialActivity_ circle = Robolectric.buildActivity(TopicSpecialActivity_.class, next).setup().get();
		assertEquals("祖母绿", ((TextView) circle.findViewById(R.id.tv_title)).getText().toString());
		ListView topics = list(circle, R.id.listView);
		// Waits for more than one row past the headers before checking the first topic.
		Backend.await(() -> topics.getAdapter().getCount() > topics.getHeaderViewsCount() + 1);
		// 祖母绿 shows its topics from the server, newest first.
		View first = topics.getAdapter().getView(topics.getHeaderViewsCount(), null, topics);
		assertEquals("祖母绿的油浸", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
		int held = 0;
		// Counts server topics whose category_id is "12"; the circle's list must show exactly that
		// many rows.
		for (com.google.gson.JsonElement t : Backend.start().list("topics")) {
			held += "12".equals(t.getAsJsonObject().get("category_id").getAsString()) ? 1 : 0;
		}
		assertEquals(held, topics.getAdapter().getCount() - topics.getHeaderViewsCount() - topics.getFooterViewsCount());

		circle.findViewById(R.id.tv_ranklist).performClick();
		Intent rank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(rank);
		assertEquals(RanklistActivity_.class.getName(), rank.getComponent().getClassName());
		// Only checks that the rank activity gets through setup without throwing.
		Robolectric.buildActivity(RanklistActivity_.class, rank).setup();
	}

	static ListView list(android.app.Activity activity, int id) {
		// The id must belong to a PullToRefreshListView, or the cast throws.
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}
}
