package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Plain stand-in for the old WeChat SDK's media message ({@code com.tencent.mm.sdk}, not served by
 * any Maven registry). A data holder; the stand-in {@code IWXAPI} shares nothing.
 */
public class WXMediaMessage {
	/** Marker for the object a message carries, such as {@link WXWebpageObject}. */
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	/** Stores the bitmap as JPEG bytes (quality 85) in {@link #thumbData}; null clears it. */
	public void setThumbImage(Bitmap bitmap) {
		if (bitmap == null) {
			thumbData = null;
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		thumbData = out.toByteArray();
	}
}
