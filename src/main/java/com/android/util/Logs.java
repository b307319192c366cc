package com.android.util;

import android.util.Log;

/**
 * Verbose logging for the app's own classes. Callers often log exception messages, which may be
 * null, and android.util.Log refuses a null message, so null is logged as the text "null".
 */
public class Logs {

	public static void v(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}
}
