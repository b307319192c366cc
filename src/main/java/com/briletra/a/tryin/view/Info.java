package com.briletra.a.tryin.view;

import android.graphics.RectF;

/**
 * Where a {@link PhotoView}'s picture stood on screen when {@link PhotoView#getInfo()} was
 * called, so that another PhotoView showing the same picture can grow out of that place and
 * shrink back into it.
 */
public class Info {

	/** The picture's bounds on screen, in pixels. */
	final RectF imageRect;

	Info(RectF imageRect) {
		this.imageRect = new RectF(imageRect);
	}
}
