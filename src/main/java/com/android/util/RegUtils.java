package com.android.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks for what the user types into forms (company certification).
 */
public class RegUtils {

	private static final Pattern EMAIL = Pattern
			.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/**
	 * A mainland resident ID number: the old 15 digits, or 18 characters whose last one may be X.
	 */
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

	public static boolean isEmail(String text) {
		return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
	}

	public static boolean isIdCard(String text) {
		return !TextUtils.isEmpty(text) && ID_CARD.matcher(text).matches();
	}
}
