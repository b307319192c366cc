package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Plain stand-in for the Sina Weibo SDK 3.x image object (the 3.x SDK is not served by any Maven
 * registry). A data holder; the stand-in share API sends nothing.
 */
public class ImageObject extends BaseMediaObject {
	public byte[] imageData;

	/** Stores the bitmap as JPEG bytes in {@link #imageData}; null clears it. */
	public void setImageObject(Bitmap bitmap) {
		imageData = bitmap == null ? null : compress(bitmap);
	}
}
