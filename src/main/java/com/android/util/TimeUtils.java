package com.android.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the screens. The server sends times as Unix timestamps in seconds, either as
 * numbers or as numeric strings.
 */
public class TimeUtils {

	private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
	private static final String DATE_PATTERN = "yyyy-MM-dd";

	/**
	 * @param seconds Unix time in seconds; 0 (never set) gives ""
	 */
	public static String formatDateDefault(long seconds) {
		if (seconds <= 0) {
			return "";
		}
		return new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).format(new Date(seconds * 1000L));
	}

	/**
	 * A numeric string is read as seconds; any other non-empty text is taken as an already
	 * formatted date and returned as it is.
	 */
	public static String formatDateDefault(String seconds) {
		if (TextUtils.isEmpty(seconds)) {
			return "";
		}
		String trimmed = seconds.trim();
		if (trimmed.matches("\\d+")) {
			return formatDateDefault(Long.parseLong(trimmed));
		}
		return seconds;
	}

	/**
	 * Today's date, e.g. "2015-08-31"; the image loader names its cache folder by it.
	 */
	public static String getCurrentDate() {
		return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date());
	}
}
