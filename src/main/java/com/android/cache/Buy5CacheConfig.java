package com.android.cache;

import android.content.Context;

import com.briletra.a.jewelryfans.utils.Configs;

import java.io.File;

/**
 * Where the app's caches live. Images go to the external cache folder, which the system counts as
 * the app's own and removes with it; without external storage the internal cache folder is used.
 */
public class Buy5CacheConfig {

	private static final String BITMAP_DIR_NAME = "bitmap";

	private static Buy5CacheConfig instance;

	private Buy5CacheConfig() {
	}

	public static synchronized Buy5CacheConfig getInstance() {
		if (instance == null) {
			instance = new Buy5CacheConfig();
		}
		return instance;
	}

	/**
	 * The folder for downloaded images, created when missing. Uses the context that Configs.init
	 * received, so Configs must be initialised first (the Application does it).
	 */
	public String getCacheBitmapExternalDir() {
		Context context = Configs.getInstance().getContext();
		File base = context.getExternalCacheDir();
		if (base == null) {
			base = context.getCacheDir();
		}
		File dir = new File(base, BITMAP_DIR_NAME);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}
}
