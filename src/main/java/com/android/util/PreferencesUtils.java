package com.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one value in a named SharedPreferences file. Each feature keeps its own file
 * (account, client id, cache hashes ...), so a whole feature can be cleared with clearPreference.
 */
public class PreferencesUtils {

	private static SharedPreferences getPreferences(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * @return the stored string, or defValue when the key was never written
	 */
	public static String getPreference(Context context, String name, String key, String defValue) {
		return getPreferences(context, name).getString(key, defValue);
	}

	public static boolean getPreference(Context context, String name, String key, boolean defValue) {
		return getPreferences(context, name).getBoolean(key, defValue);
	}

	public static void setPreferences(Context context, String name, String key, String value) {
		getPreferences(context, name).edit().putString(key, value).commit();
	}

	public static void setPreferences(Context context, String name, String key, boolean value) {
		getPreferences(context, name).edit().putBoolean(key, value).commit();
	}

	/**
	 * Removes every key of the named file, e.g. the signed-in account on logout.
	 */
	public static void clearPreference(Context context, String name) {
		getPreferences(context, name).edit().clear().commit();
	}
}
