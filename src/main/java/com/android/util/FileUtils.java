package com.android.util;

import java.util.Locale;

/**
 * File helpers for the settings screen.
 */
public class FileUtils {

	private static final long KB = 1024;
	private static final long MB = KB * 1024;
	private static final long GB = MB * 1024;

	/**
	 * Turns a byte count into the text shown to the user: "0 B", "512 B", "1.5 KB", "12.3 MB",
	 * "1.0 GB".
	 */
	public static String convertFileSize(long size) {
		if (size >= GB) {
			return String.format(Locale.US, "%.1f GB", (float) size / GB);
		} else if (size >= MB) {
			return String.format(Locale.US, "%.1f MB", (float) size / MB);
		} else if (size >= KB) {
			return String.format(Locale.US, "%.1f KB", (float) size / KB);
		}
		return size + " B";
	}
}
