package com.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads what the build put into the manifest: the version (android:versionCode/versionName) and
 * the application's meta-data entries (UMENG_CHANNEL, isDebug, isTest, rx ...).
 */
public class ManiFestUtils {

	/**
	 * @return the manifest's versionCode, or 0 when the package info cannot be read
	 */
	public static int getAppVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * @return the manifest's versionName, or "" when the package info cannot be read
	 */
	public static String getAppVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * A meta-data entry that is absent (or not a boolean) counts as false.
	 */
	public static boolean getConfigBoolean(Context context, String key) {
		Bundle metaData = getMetaData(context);
		return metaData != null && metaData.getBoolean(key, false);
	}

	/**
	 * A meta-data entry that is absent (or not an integer) counts as 0.
	 */
	public static int getConfigInteger(Context context, String key) {
		Bundle metaData = getMetaData(context);
		return metaData == null ? 0 : metaData.getInt(key, 0);
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static Bundle getMetaData(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
