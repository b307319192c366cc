package com.briletra.a.tryin.util;

import android.os.Environment;

/**
 * Where the try-on and the screens that borrow its files keep their pictures.
 */
public class FileUtil {

	/**
	 * The shared Pictures folder, without a trailing slash; callers add "/images/...". GPUImage's
	 * saveToPictures("images", ...) writes into the "images" folder under this same folder, which
	 * is where the try-on screen reads its filtered previews back from.
	 */
	public static String getRootPath() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				.getAbsolutePath();
	}
}
