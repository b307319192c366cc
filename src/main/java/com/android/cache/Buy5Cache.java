package com.android.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps server answers as text on disk, one file per key, in the app's cache folder. The key is
 * the request URL with its params (Buy5HttpUtil.getCacheUrl), so a screen can show the last answer
 * before the network answers (LoadDataTask). Android may delete the cache folder when storage runs
 * low, so a missing entry is normal.
 */
public class Buy5Cache {

	private static final String CACHE_DIR_NAME = "Buy5Cache";
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private static Buy5Cache instance;

	private final File cacheDir;

	private Buy5Cache(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	/**
	 * One cache per process, in <cache dir>/Buy5Cache.
	 */
	public static synchronized Buy5Cache get(Context context) {
		if (instance == null) {
			instance = new Buy5Cache(new File(context.getCacheDir(), CACHE_DIR_NAME));
		}
		return instance;
	}

	/**
	 * Replaces the entry for key. A failed write leaves no entry rather than a partial one.
	 */
	public synchronized void put(String key, String value) {
		if (key == null || value == null) {
			return;
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		File file = fileFor(key);
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(value.getBytes(UTF_8));
		} catch (IOException e) {
			file.delete();
		} finally {
			close(out);
		}
	}

	/**
	 * @return the stored text, or null when there is no entry for key
	 */
	public synchronized String getAsString(String key) {
		if (key == null) {
			return null;
		}
		File file = fileFor(key);
		if (!file.isFile()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return new String(data, 0, read, UTF_8);
		} catch (IOException e) {
			return null;
		} finally {
			close(in);
		}
	}

	/**
	 * Deletes every entry (the settings screen's "clear cache").
	 */
	public synchronized void clearAll() {
		File[] files = cacheDir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			file.delete();
		}
	}

	/**
	 * @return the bytes all entries take on disk
	 */
	public synchronized long getAllCacheSize() {
		long size = 0;
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File file : files) {
				size += file.length();
			}
		}
		return size;
	}

	/**
	 * Keys are URLs with characters a file name cannot hold, so the file is named by the key's MD5.
	 */
	private File fileFor(String key) {
		return new File(cacheDir, md5(key));
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
			StringBuilder builder = new StringBuilder();
			for (byte b : digest) {
				builder.append(Integer.toHexString((b >> 4) & 0xf));
				builder.append(Integer.toHexString(b & 0xf));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform has MD5; fall back to a hash of the key all the same.
			return String.valueOf(text.hashCode());
		}
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}
}
