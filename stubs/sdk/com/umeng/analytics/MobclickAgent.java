package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for Umeng analytics' {@code MobclickAgent}. The Umeng SDK in the form the app
 * uses is not served by any Maven registry, so this class keeps the callers compiling.
 * <p>
 * How it answers: analytics has no effect on what the app shows, so every method is a no-op. No
 * page, session or event is recorded or sent anywhere.
 */
public final class MobclickAgent {
	private MobclickAgent() {
	}

	/** No-op: page views are not recorded. */
	public static void onPageStart(String pageName) {
	}

	/** No-op: page views are not recorded. */
	public static void onPageEnd(String pageName) {
	}

	/** No-op: sessions are not recorded. */
	public static void onResume(Context context) {
	}

	/** No-op: sessions are not recorded. */
	public static void onPause(Context context) {
	}

	/** No-op: events are not recorded. */
	public static void onEvent(Context context, String eventId) {
	}

	/** No-op: there is no activity duration tracking to switch on or off. */
	public static void openActivityDurationTrack(boolean enabled) {
	}
}
