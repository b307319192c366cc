/*
 * Opens the screens linked from the home list's header, namely a web banner, a gemstone and the
 * past topics, and checks that each is filled from the server's data. header() builds a
 * MainActivity_ and returns the header view that the list's adapter builds at position 0. texts()
 * and collect() gather the text of every row the adapter can build, laid out or not. shows() and
 * shown() accept only views that are on the screen with a size, which is why assertLaidOut and
 * assertShown, the latter also used by HomeFeedTest, rely on them.
 */
package com.briletra.a.Home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home header's banner, gemstones and 往期话题 open their screens on the server's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeLinksTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aWebBannerOpensItsPage() throws Exception {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		HomeFragment home = null;
		// Keeps the last HomeFragment among the support fragments and copies it into a final local
		// so the lambda can read it.
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
			home = f instanceof HomeFragment ? (HomeFragment) f : home;
		}
		HomeFragment shown = home;
		AdapterView<?> banners = (AdapterView<?>) header(main).findViewById(R.id.focus_gallery);
		// Waits both for the fragment's banners field and for the gallery's adapter to hold at
		// least one item.
		Backend.await(() -> shown.banners != null && banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
		// Clicks item 0 through the view that the adapter builds for it.
		banners.performItemClick(banners.getAdapter().getView(0, null, banners), 0, 0);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(BannerWebActivity_.class.getName(), next.getComponent().getClassName());

		BannerWebActivity_ web = Robolectric.buildActivity(BannerWebActivity_.class, next).setup().get();
		assertEquals("拜物上线", ((TextView) web.findViewById(R.id.tv_top_title)).getText().toString());
		assertEquals("http://api.store.example/m/share", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		// What the WebView is given there: the server's page.
		java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL("http://api.store.example/m/share").openConnection();
		assertEquals(200, page.getResponseCode());
		assertTrue(page.getContentType().startsWith("text/html"));
	}

	@Test
	public void aGemstoneShowsTheTopicsAboutIt() {
		ViewGroup stones = (ViewGroup) header().findViewById(R.id.id_gallery);
		// The test uses child 1 of the gallery, so it waits until at least two stones are shown.
		Backend.await(() -> stones.getChildCount() > 1);
		stones.getChildAt(1).findViewById(R.id.imageView).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GemstoneGalleryActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals("祖母绿", next.getStringExtra("name"));

		GemstoneGalleryActivity_ stone = Robolectric.buildActivity(GemstoneGalleryActivity_.class, next).setup().get();
		ListView list = ((PullToRefreshListView) stone.findViewById(R.id.ls_stone)).getRefreshableView();
		// Waits first on text that the adapter can build, whether or not that row is laid out;
		// assertLaidOut then requires another title to appear in a laid-out row.
		Backend.await(() -> texts(list).contains("哥伦比亚祖母绿戒指"));
		assertLaidOut(list, "祖母绿的油浸");
	}

	@Test
	public void pastTopicsListsTheServersFormerWeeklyTopics() {
		header().findViewById(R.id.tv_past_topic).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PastTopicsActivity_.class.getName(), next.getComponent().getClassName());

		PastTopicsActivity_ past = Robolectric.buildActivity(PastTopicsActivity_.class, next).setup().get();
		ListView list = ((PullToRefreshListView) past.findViewById(R.id.ls_past_topic)).getRefreshableView();
		Backend.await(() -> texts(list).contains("往期话题：第一件珠宝"));
		assertLaidOut(list, "往期话题：第一件珠宝");
		// Topics from the gemstone data must not appear among the past topics.
		assertTrue(!texts(list).contains("哥伦比亚祖母绿戒指"));
	}

	/** The home list's header, as the home screen builds it. */
	private static View header() {
		// Builds a new home screen on each call.
		return header(Robolectric.buildActivity(MainActivity_.class).setup().get());
	}

	private static View header(MainActivity_ main) {
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.ls_bai)).getRefreshableView();
		Backend.await(() -> list.getAdapter() != null && list.getHeaderViewsCount() > 0);
		// With at least one header view, adapter position 0 is the first header.
		return list.getAdapter().getView(0, null, list);
	}

	/** The list has room on the screen and one of its rows, laid out there (a child of the list), shows the title. */
	private static void assertLaidOut(ListView list, String title) {
		Backend.await(() -> shows(list, title));
		// A list with zero height would lay out no rows, so its height is checked once the title
		// has appeared.
		assertTrue(list.getHeight() > 0);
	}

	/** Each control is on the screen with a size and shows a word, a picture or a shape, itself or through a child (a row). */
	public static void assertShown(View... controls) {
		for (View control : controls) {
			assertTrue(control.toString(), shown(control));
		}
	}

	private static boolean shown(View control) {
		// A view that is hidden, has a hidden ancestor or has zero width or height never counts,
		// and neither does anything inside it.
		if (!control.isShown() || control.getWidth() == 0 || control.getHeight() == 0) {
			return false;
		}
		// A TextView counts only through its text, even when it has a background. Any other view
		// counts through a background, or through an ImageView's drawable.
		if (control instanceof TextView ? ((TextView) control).getText().length() > 0
				: control.getBackground() != null || control instanceof android.widget.ImageView
				&& ((android.widget.ImageView) control).getDrawable() != null) {
			return true;
		}
		// Otherwise the view counts when any child counts, searched depth first; a view with no
		// children gives false.
		for (int i = 0; control instanceof ViewGroup && i < ((ViewGroup) control).getChildCount(); i++) {
			if (shown(((ViewGroup) control).getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	/** Whether a child of the group, with a height, shows the title on the screen. */
	private static boolean shows(ViewGroup group, String title) {
		// Only the group's descendants are tested, never the group itself. Each child on the path
		// must be shown and have a height, and a TextView matches when its text contains the
		// title.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.isShown() && child.getHeight() > 0 && (child instanceof TextView
					? ((TextView) child).getText().toString().contains(title)
					: child instanceof ViewGroup && shows((ViewGroup) child, title))) {
				return true;
			}
		}
		return false;
	}

	/** All texts of the rows the list's adapter builds. */
	private static String texts(ListView list) {
		StringBuilder all = new StringBuilder();
		// Every adapter position is built, including header positions, with no recycled view; if
		// the adapter is null the result is an empty string.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			collect(list.getAdapter().getView(i, null, list), all);
		}
		return all.toString();
	}

	private static void collect(View view, StringBuilder all) {
		if (view instanceof TextView) {
			// Subclasses of TextView such as buttons and edit boxes count too, each text followed
			// by a newline; their children are not walked.
			all.append(((TextView) view).getText()).append('\n');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), all);
			}
		}
	}
}
