package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x media object base class (the 3.x SDK is not served by
 * any Maven registry). It only holds the data to share; the stand-in share API sends nothing.
 */
public abstract class BaseMediaObject {
	public String actionUrl;
	public String identify;
	public String title;
	public String description;
	public byte[] thumbData;

	/** Stores the bitmap as JPEG bytes (quality 85) in {@link #thumbData}; null clears it. */
	public void setThumbImage(Bitmap bitmap) {
		thumbData = bitmap == null ? null : compress(bitmap);
	}

	static byte[] compress(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		return out.toByteArray();
	}
}
