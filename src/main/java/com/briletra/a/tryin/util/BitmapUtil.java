package com.briletra.a.tryin.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import com.briletra.a.jewelryfans.R;
import com.briletra.a.tryin.view.HorizontalScrollViewCustom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reading, saving and cropping the try-on pictures.
 */
public class BitmapUtil {

	private static final String TAG = "BitmapUtil";

	/** The picture in the file, or null when there is none or it cannot be decoded. */
	public static Bitmap loadBitmap(String path) {
		if (path == null) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * Writes the bitmap into the file, replacing what it held.
	 *
	 * @param quality 0-100, for formats that lose detail (ignored for PNG)
	 * @return false when the file could not be written
	 */
	public static boolean saveBitmap2file(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(format, quality, out);
		} catch (IOException e) {
			Log.w(TAG, "cannot write " + file, e);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * 把图片滚动框裁剪掉: a screenshot of the try-on picture without the strip of goods to choose
	 * from (the activity's scroll_view, a HorizontalScrollViewCustom), which lies over the bottom
	 * of the picture. The strip's height is cut off the bottom. A screen without that strip, or a
	 * strip at least as tall as the shot, gives the screenshot whole.
	 */
	public static Bitmap cropPhotoImage(Bitmap bitmap, Activity activity) {
		View frame = activity.findViewById(R.id.scroll_view);
		if (!(frame instanceof HorizontalScrollViewCustom) || frame.getVisibility() != View.VISIBLE) {
			return bitmap;
		}
		int height = bitmap.getHeight() - frame.getHeight();
		if (height <= 0 || height == bitmap.getHeight()) {
			return bitmap;
		}
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height);
	}
}
