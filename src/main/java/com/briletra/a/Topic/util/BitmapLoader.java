package com.briletra.a.Topic.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads picked photos from their files for the thumbnail grids of the seller's forms.
 */
public class BitmapLoader {

	/** Longest side of a grid thumbnail; larger photos are read subsampled so a full grid fits in memory. */
	private static final int THUMB_SIZE = 300;

	/** A thumbnail of the photo in the file, or null when it cannot be read. */
	public static Bitmap loadBitmap(String path) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		int sample = 1;
		while (bounds.outWidth / (sample * 2) >= THUMB_SIZE && bounds.outHeight / (sample * 2) >= THUMB_SIZE) {
			sample *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** A grid thumbnail of the photo, as {@link #loadBitmap(String)}: the after-sale form's name for the same read. */
	public static Bitmap load(String path) {
		return loadBitmap(path);
	}

	/** The photo in the file at full size, or null when it cannot be read. */
	public static Bitmap decodeBitmap(String path) {
		if (path == null) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}
}
