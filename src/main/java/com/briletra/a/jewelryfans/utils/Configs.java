/*
 * Holds the API root and session cookie name, plus an application Context that must be set through
 * init before getInstance is called; getInstance then lazily creates one shared instance using
 * double-checked locking.
 */
package com.briletra.a.jewelryfans.utils;

import android.content.Context;

public class Configs {
	
	public static final String API_BASE_URL = "http://app.shop.example/app/";
	public static final String SESSION_KEY = "PHPSESSID";
	
	private static Context context = null;

	private static Object lock = new Object();
	private static Configs instance = null;

	public static Configs getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					if (context == null) {
						// Calling getInstance before init fails here.
						throw new RuntimeException("Init context first!");
					}

					instance = new Configs();
				}
			}
		}

		return instance;
	}
	
	public static void init(Context context) {
		// getContext reads this static field, so a later init also changes what an existing
		// instance returns.
		Configs.context = context;
	}

	public Context getContext() {
		return context;
	}
}
