package com.android.ui.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** One button of a swipe menu: a title on a background, of a fixed width. */
public class SwipeMenuItem {

	private String mTitle;
	private int mTitleColor = Color.WHITE;
	private int mTitleSize = 16;
	private Drawable mBackground;
	private int mWidth;

	/** The context gives the default width of 80dp, used until setWidth is called. */
	public SwipeMenuItem(Context context) {
		mWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setTitleColor(int color) {
		mTitleColor = color;
	}

	/** In sp. */
	public void setTitleSize(int size) {
		mTitleSize = size;
	}

	public void setBackground(Drawable background) {
		mBackground = background;
	}

	/** In pixels. */
	public void setWidth(int width) {
		mWidth = width;
	}

	String getTitle() {
		return mTitle;
	}

	int getTitleColor() {
		return mTitleColor;
	}

	int getTitleSize() {
		return mTitleSize;
	}

	Drawable getBackground() {
		return mBackground;
	}

	int getWidth() {
		return mWidth;
	}
}
