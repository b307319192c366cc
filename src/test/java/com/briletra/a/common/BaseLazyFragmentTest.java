package com.briletra.a.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Store's paged lists (goods, orders, partners, profits) load a page when it is first shown,
 * not when the pager builds it beside the shown one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // Buy5Browser waits for its missing classes (README)
public class BaseLazyFragmentTest {

	/**
	 * A page of a pager that counts its loads, checking visibility and view as the Store pages do.
	 */
	public static class CountingPage extends BaseLazyFragment {
		int loads;
		private boolean viewReady;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			viewReady = true;
			lazyLoad();
			return new View(getActivity());
		}

		@Override
		protected void lazyLoad() {
			if (viewReady && isVisible) {
				loads++;
			}
		}
	}

	@Test
	public void lazyPageLoadsWhenFirstShownNotWhenBuiltAsNeighbour() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		final CountingPage[] pages = { new CountingPage(), new CountingPage() };
		ViewPager pager = new ViewPager(activity);
		pager.setId(View.generateViewId());
		activity.setContentView(pager);
		pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pages[0].loads);
		assertEquals(0, pages[1].loads);

		pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pages[1].loads);
	}
}
