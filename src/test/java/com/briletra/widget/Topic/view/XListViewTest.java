package com.briletra.widget.Topic.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The paged lists ask for their next page through XListView's footer: a tap on it, or a pull up
 * past it at the end of the list, but only while the screen has turned load-more on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // Buy5Browser waits for its missing classes (README)
public class XListViewTest {

	private XListView listView;
	private int loadMoreCalls;

	@Before
	public void showShortList() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		listView = new XListView(activity, null);
		listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "a", "b", "c" }));
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				loadMoreCalls++;
			}
		});
		activity.setContentView(listView);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void footerTapLoadsMoreOnlyWhenEnabled() {
		listView.setPullLoadEnable(false);
		footer().performClick();
		assertEquals(0, loadMoreCalls);

		listView.setPullLoadEnable(true);
		footer().performClick();
		assertEquals(1, loadMoreCalls);
	}

	@Test
	public void pullingUpAtTheEndLoadsMoreOnlyWhenEnabled() {
		pullUp();
		assertEquals(0, loadMoreCalls);

		listView.setPullLoadEnable(true);
		pullUp();
		assertEquals(1, loadMoreCalls);
	}

	private View footer() {
		return listView.getChildAt(listView.getChildCount() - 1);
	}

	/** Drags from the middle of the list upwards by half the screen, then lets go. */
	private void pullUp() {
		long time = SystemClock.uptimeMillis();
		float x = listView.getWidth() / 2f;
		float y = listView.getHeight() / 2f;
		touch(time, MotionEvent.ACTION_DOWN, x, y);
		for (int step = 1; step <= 10; step++) {
			touch(time, MotionEvent.ACTION_MOVE, x, y - step * 40);
		}
		touch(time, MotionEvent.ACTION_UP, x, y - 400);
	}

	private void touch(long downTime, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		listView.dispatchTouchEvent(event);
		event.recycle();
	}
}
