package cn.jpush.android.api;

import android.content.Context;

/**
 * Plain stand-in for the JPush Android SDK's {@code JPushInterface}. JPush is not served by any
 * Maven registry, so this small class keeps the callers compiling.
 * <p>
 * How it answers: there is no push service on the device, so no push ever arrives. The lifecycle
 * calls do nothing. {@link #setAlias} accepts the alias at once and reports success
 * ({@code gotResult(0, alias, null)}). The action and extra names are plain strings in the
 * {@code cn.jpush.android.*} style, so a receiver that compares them keeps working.
 */
public final class JPushInterface {
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

	public static final String EXTRA_PUSH_ID = "cn.jpush.android.PUSH_ID";
	public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_NOTI_TYPE = "cn.jpush.android.NOTI_TYPE";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_TITLE";
	public static final String EXTRA_RICHPUSH_HTML_RES = "cn.jpush.android.RICHPUSH_HTML_RES";
	public static final String EXTRA_RICHPUSH_HTML_PATH = "cn.jpush.android.RICHPUSH_HTML_PATH";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

	private JPushInterface() {
	}

	/** Does nothing: the stand-in tracks no activity for push statistics. */
	public static void onPause(Context context) {
	}

	/** Does nothing: the stand-in tracks no activity for push statistics. */
	public static void onResume(Context context) {
	}

	/**
	 * Accepts the alias and reports success at once, on the calling thread, with code 0 and no
	 * tags. There is no push server, so the alias is not sent anywhere.
	 */
	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		if (callback != null) {
			callback.gotResult(0, alias, null);
		}
	}
}
