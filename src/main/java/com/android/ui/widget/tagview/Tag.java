package com.android.ui.widget.tagview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One label for a TagView. The caller sets the colours on the public fields before adding it.
 */
public class Tag {
	public final String text;
	public int tagTextColor = Color.BLACK;
	/** Drawn behind the text; null leaves the tag without a background. */
	public Drawable background;

	public Tag(String text) {
		this.text = text;
	}
}
