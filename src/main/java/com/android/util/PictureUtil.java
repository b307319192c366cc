package com.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Picture helpers for uploads: large photos are shrunk to a JPEG of screen size before they are
 * sent, so an upload stays small.
 */
public class PictureUtil {

	/**
	 * The longer and shorter side of a compressed picture (at most).
	 */
	private static final int MAX_LONG_SIDE = 800;
	private static final int MAX_SHORT_SIDE = 480;
	private static final int JPEG_QUALITY = 80;
	private static final String ALBUM_NAME = "jewelryfans";

	/**
	 * Writes a smaller JPEG of the picture at filePath to destPath: the picture is decoded with a
	 * power-of-two sample size, scaled to fit 800 x 480 (either way round) and stored at quality 80.
	 * One pass brings a camera photo well below the upload limit, so repeating it gives the same
	 * file.
	 */
	public static void compressBitmap(String filePath, String destPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		float scale = Math.min(1f, Math.min(
				(float) MAX_LONG_SIDE / Math.max(options.outWidth, options.outHeight),
				(float) MAX_SHORT_SIDE / Math.min(options.outWidth, options.outHeight)));
		options.inSampleSize = 1;
		while (options.inSampleSize * 2 * scale <= 1f) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		if (bitmap == null) {
			return;
		}
		int width = Math.round(options.outWidth * scale);
		int height = Math.round(options.outHeight * scale);
		if (width > 0 && height > 0 && (width < bitmap.getWidth() || height < bitmap.getHeight())) {
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
			if (scaled != bitmap) {
				bitmap.recycle();
				bitmap = scaled;
			}
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(destPath);
			bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * The folder in the public Pictures directory where the app keeps the pictures it makes; it is
	 * created when missing.
	 */
	public static String getAlbumDir() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), ALBUM_NAME);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	/**
	 * @return the file's size as text for logs, e.g. "1.2 MB"
	 */
	public static String getPictureSize(String path) {
		return FileUtils.convertFileSize(getPictureSize4Long(path));
	}

	/**
	 * @return the file's size in bytes, 0 when it does not exist
	 */
	public static long getPictureSize4Long(String path) {
		if (path == null) {
			return 0;
		}
		return new File(path).length();
	}
}
