package com.easemob.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EasyUtils} (the SDK is not served by
 * any Maven registry). {@link #isAppRunningForeground} makes a real check through the
 * {@link ActivityManager}.
 */
public final class EasyUtils {
	private EasyUtils() {
	}

	/**
	 * True when this app's own process is listed by the ActivityManager with foreground
	 * importance; false otherwise, or when the list is not available.
	 */
	public static boolean isAppRunningForeground(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		String packageName = context.getPackageName();
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (packageName.equals(process.processName)) {
				return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}
}
