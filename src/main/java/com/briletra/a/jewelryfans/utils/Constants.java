/*
 * Mutable static settings shared across the app: numeric limits and durations, the intent extra
 * keys used by ViewImageActivity, a login flag and third-party keys.
 */
package com.briletra.a.jewelryfans.utils;

public class Constants {
	public static int MAX_TOTAL = 100;
	public static int SPLASH_DISPLAY_LEN = 3000;
	public static int CAPTCHA_RESEND_TIME = 1000;
	/**
	 * Extra keys read by ViewImageActivity.loadData for the image list and start index.
	 */
	public static String TAG_VIEW_IMAGE_LIST = "photo_view_list";
	public static String TAG_VIEW_IMAGE_INDEX = "photo_view_index";
	public static int MIN_PASSWD_LEN = 6;
	public static int MAX_PASSWD_LEN = 16;
	public static int isLogin = 0;
	public static String wx_appid = "YOUR_WX_APP_ID";
	public static String encrypt_key = "CHANGEME";
}
