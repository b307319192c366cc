package com.briletra.a.chat.hxutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.briletra.a.Topic.entity.Im;

/**
 * The chat (Huanxin) session of the signed-in user: its chat user name and password. There is one
 * per process, the app's {@link com.briletra.a.chat.MilaiHXSDKHelper}, made when the Application
 * class loads; {@link #getInstance()} reaches it from places that have no Application at hand,
 * such as the login screen once the chat login has succeeded.
 */
public class Buy5HXHelper {

	/**
	 * The preference that keeps the chat user name between runs; the same key that
	 * Buy5Browser.PREF_USERNAME names.
	 */
	private static final String PREF_USERNAME = "username";

	private static Buy5HXHelper instance;

	protected Context appContext;
	private String hxId;
	private String password;

	protected Buy5HXHelper() {
		instance = this;
	}

	/** The helper made last, or null before the Application class has made it. */
	public static Buy5HXHelper getInstance() {
		return instance;
	}

	/**
	 * Called once from the Application's onCreate. The chat user name saved by an earlier run is
	 * read from here on.
	 */
	public void onInit(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * The chat user name, or null when none was set in this run or, after onInit, in an earlier
	 * one.
	 */
	public String getHXId() {
		if (hxId == null && appContext != null) {
			hxId = preferences().getString(PREF_USERNAME, null);
		}
		return hxId;
	}

	/** Keeps the chat user name, and saves it for later runs once onInit has run. */
	public void setHXId(String hxId) {
		this.hxId = hxId;
		if (appContext != null) {
			preferences().edit().putString(PREF_USERNAME, hxId).commit();
		}
	}

	/** The chat password; kept in memory only, so it is null in a new run until set again. */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Keeps the chat account the server gave with the user (im_user and im_p) as this session's
	 * user name and password, once the chat login with them has succeeded.
	 */
	public void saveHXUserInfo(Context context, Im im) {
		if (appContext == null) {
			onInit(context);
		}
		setHXId(im.getIm_user());
		setPassword(im.getIm_p());
	}

	/**
	 * Ends the chat session. What belongs to it is forgotten once the chat service has confirmed;
	 * the callback then hears the service's answer.
	 */
	public void logout(final EMCallBack callback) {
		EMChatManager.getInstance().logout(new EMCallBack() {
			@Override
			public void onSuccess() {
				onLoggedOut();
				if (callback != null) {
					callback.onSuccess();
				}
			}

			@Override
			public void onError(int code, String message) {
				if (callback != null) {
					callback.onError(code, message);
				}
			}

			@Override
			public void onProgress(int progress, String status) {
				if (callback != null) {
					callback.onProgress(progress, status);
				}
			}
		});
	}

	/** Forgets what belongs to the ended session: the user name and password. */
	protected void onLoggedOut() {
		setHXId(null);
		setPassword(null);
	}

	private SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(appContext);
	}
}
