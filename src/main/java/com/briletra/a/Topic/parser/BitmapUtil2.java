package com.briletra.a.Topic.parser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap sizes for the photo flows: small previews for the photo grids, a smaller JPEG of each
 * photo before it is uploaded, and a thumbnail small enough for a WeChat share.
 */
public class BitmapUtil2 {

	/** Longest side of a grid preview; the grid cells are far smaller than a photo. */
	private static final int PREVIEW_SIZE = 300;
	/** Bounds of an uploaded photo, the same as Util.compressImage's. */
	private static final int UPLOAD_MAX_WIDTH = 800;
	private static final int UPLOAD_MAX_HEIGHT = 1280;
	private static final int UPLOAD_QUALITY = 80;
	/** WeChat refuses a share whose thumbnail data exceeds 32 KB. */
	private static final int WX_THUMB_MAX_BYTES = 32 * 1024;

	/**
	 * Decodes the file at about grid-cell size, so that many photos fit in memory; null when the
	 * file is no picture.
	 */
	public static Bitmap decodeSampledFile(String path) {
		return decode(path, PREVIEW_SIZE, PREVIEW_SIZE);
	}

	/**
	 * Writes a JPEG of the photo, sampled down towards 800 x 1280, to a temporary file and returns
	 * that file's path, which Util.getFilepath hands to the uploader. The original is returned when
	 * it cannot be decoded or written, so the upload still has a file.
	 */
	public static String compressPictureToFile(String srcPath) {
		Bitmap bitmap = decode(srcPath, UPLOAD_MAX_WIDTH, UPLOAD_MAX_HEIGHT);
		if (bitmap == null) {
			return srcPath;
		}
		FileOutputStream out = null;
		try {
			File file = File.createTempFile("upload", ".jpg");
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, out);
			return file.getAbsolutePath();
		} catch (IOException e) {
			return srcPath;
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
	 * Halves the picture until its JPEG stays under WeChat's 32 KB thumbnail limit; null stays
	 * null (the share then goes without a picture).
	 */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Bitmap result = bitmap;
		while (jpegSize(result) > WX_THUMB_MAX_BYTES && result.getWidth() > 1 && result.getHeight() > 1) {
			result = Bitmap.createScaledBitmap(result, result.getWidth() / 2, result.getHeight() / 2, true);
		}
		return result;
	}

	private static int jpegSize(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		return out.size();
	}

	/**
	 * Reads the size first, then decodes with the power-of-two sample size that keeps the picture
	 * at least as large as asked.
	 */
	private static Bitmap decode(String path, int reqWidth, int reqHeight) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
