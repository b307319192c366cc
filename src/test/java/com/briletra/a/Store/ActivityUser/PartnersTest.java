/*
 * Checks two partner screens for user 1402. The first walks the partners ViewPager page by page
 * and checks that each level's label and the indicator's head-count text appear. The second reads
 * the URL the invite screen's WebView last loaded, fetches it over real HTTP and checks the page
 * content, then follows the header's right-hand link back to the partners screen. Both partner
 * checks rely on shows, a recursive search for text in any TextView under a view, including rows a
 * ListView's adapter would build.
 */
package com.briletra.a.Store.ActivityUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Started by the intents: the seller's partners by level, and the invite page the server serves. */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void thePartnersOfEachLevelAreListed() {
		Backend.login("1402");
		MyPartnersActivity_ partners = Robolectric.buildActivity(MyPartnersActivity_.class).setup().get();
		ViewPager pager = (ViewPager) partners.findViewById(R.id.pager);
		Backend.await(() -> shows(pager, "一级伙伴"));
		Backend.await(() -> shows(partners.findViewById(R.id.indicator), "一级合伙人(1人)"));

		// Page 1 holds the second level, and its label and the indicator count are awaited as for
		// page 0.
		pager.setCurrentItem(1);
		Backend.await(() -> shows(pager, "二级伙伴"));
		Backend.await(() -> shows(partners.findViewById(R.id.indicator), "二级合伙人(1人)"));
	}

	@Test
	public void theInvitePageIsServed() throws Exception {
		Backend.login("1402");
		PartnerInviteActivity_ invite = Robolectric.buildActivity(PartnerInviteActivity_.class).setup().get();
		assertEquals("邀请合伙人", ((TextView) invite.findViewById(R.id.tv_top_title)).getText().toString());
		// The WebView shadow only records the URL it was asked to load, so the page is fetched
		// separately below.
		String url = shadowOf((WebView) invite.findViewById(R.id.webView)).getLastLoadedUrl();
		// A real connection is opened, so the server at that URL has to answer with 200.
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, page.getResponseCode());
		assertTrue(read(page.getInputStream()).contains("邀请好友开店"));

		// Its header link opens the partners.
		invite.findViewById(R.id.tv_top_right).performClick();
		// Only the class the header link starts is checked; the partners screen is not built here.
		assertEquals(MyPartnersActivity_.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Copies the stream in 4096-byte chunks and stops when read returns -1 or 0. It decodes only
	 * the whole buffer as UTF-8, so a Chinese character split across two chunks still reads
	 * correctly.
	 */
	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Checks the view's own text first, then every attached child, then every adapter row of a
	 * ListView, stopping at the first match.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		// A ListView is also a ViewGroup, so its laid-out children were searched above. This pass
		// builds each adapter row with getView(i, null, list) to reach rows not on screen.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			// The null check sits in the loop condition, so a list with no adapter is simply not
			// searched further.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				if (shows(list.getAdapter().getView(i, null, list), text)) {
					return true;
				}
			}
		}
		// A null view also ends here, because instanceof is false for null.
		return false;
	}
}
