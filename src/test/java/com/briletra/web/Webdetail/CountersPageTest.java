package com.briletra.web.Webdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Tools.activity.RingSizeTest;
import com.briletra.a.jewelryfans.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The price calculator, tab 工具's third tool, is the server's counters page in the article screen. */
@RunWith(RobolectricTestRunner.class)
public class CountersPageTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void theCalculatorOpensTheServersCountersPage() throws Exception {
		Intent open = RingSizeTest.openTool(2);
		ArticleActivity_ article = Robolectric.buildActivity(ArticleActivity_.class, open).setup().get();
		assertEquals("价格计算器", ((TextView) article.findViewById(R.id.tv_top_title)).getText().toString());
		String url = shadowOf((WebView) article.findViewById(R.id.wb_article)).getLastLoadedUrl();
		assertEquals("http://api.shop.example/m/counters", url);

		// What the WebView is given there: a page that computes the price from the weight.
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, page.getResponseCode());
		assertTrue(page.getContentType().startsWith("text/html"));
		try (InputStream in = page.getInputStream()) {
			String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(html.contains("id=\"weight\"") && html.contains("function count()"));
		}
		// The page finished: the screen runs the touch-swipe script it ships on it.
		WebView web = (WebView) article.findViewById(R.id.wb_article);
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:/*!\n * @fileOverview TouchSwipe"));
	}
}
