package com.briletra.a.tryin.util;

import android.os.Environment;

import java.io.File;

/**
 * Where the try-on and the screens that borrow its files keep their pictures.
 */
public class FileUtil {

	/**
	 * The shared Pictures folder, without a trailing slash; callers add "/images/...". GPUImage's
	 * saveToPictures("images", ...) writes into the "images" folder under this same folder, which
	 * is where the try-on screen reads its filtered previews back from. The "images" folder is made
	 * here, as callers such as the avatar picked from the album write straight into it.
	 */
	public static String getRootPath() {
		File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		new File(root, "images").mkdirs();
		return root.getAbsolutePath();
	}
}
