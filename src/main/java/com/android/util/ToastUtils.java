package com.android.util;

import android.content.Context;
import android.widget.Toast;

import com.briletra.a.jewelryfans.R;

/**
 * Short messages to the user. Fragments pass getActivity(), which is null once they are detached,
 * so a null context shows nothing instead of crashing.
 */
public class ToastUtils {

	public static void show(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
	 */
	public static void show(Context context, String text, int duration) {
		if (context == null) {
			return;
		}
		Toast.makeText(context, text, duration).show();
	}

	/**
	 * Shown when a request failed for a reason other than the network (bad answer, server error).
	 */
	public static void showLoadFailure(Context context) {
		if (context != null) {
			show(context, context.getString(R.string.toast_load_failure));
		}
	}

	/**
	 * Shown when the server could not be reached (unknown host, broken connection).
	 */
	public static void showNetworkException(Context context) {
		if (context != null) {
			show(context, context.getString(R.string.toast_network_exception));
		}
	}
}
