package com.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Screens show the last answer of a request from Buy5Cache (keyed by url?params) before the
 * network answers, and the settings screen empties it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // Buy5Browser waits for its missing classes (README)
public class Buy5CacheTest {

	@Test
	public void keepsAnswersPerUrlUntilClearAll() {
		Context context = RuntimeEnvironment.getApplication();
		Buy5Cache cache = Buy5Cache.get(context);
		String page1 = "http://api.store.example/api/topics/list?page=1";
		String page2 = "http://api.store.example/api/topics/list?page=2";

		cache.put(page1, "{\"status\":0,\"title\":\"红宝石\"}");
		cache.put(page2, "{\"status\":0}");
		cache.put(page2, "{\"status\":0,\"page\":2}");

		assertEquals("{\"status\":0,\"title\":\"红宝石\"}", Buy5Cache.get(context).getAsString(page1));
		assertEquals("{\"status\":0,\"page\":2}", cache.getAsString(page2));
		assertNull(cache.getAsString(page1 + "0"));
		assertTrue(cache.getAllCacheSize() > 0);

		cache.clearAll();

		assertNull(cache.getAsString(page1));
		assertNull(cache.getAsString(page2));
		assertEquals(0, cache.getAllCacheSize());
	}
}
