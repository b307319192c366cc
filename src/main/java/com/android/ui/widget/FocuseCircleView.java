package com.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots under a banner, one per picture; the dot of the picture shown is drawn with the
 * focus drawable, the others with the normal one.
 */
public class FocuseCircleView extends LinearLayout {
	/** Space on each side of a dot, in dp. */
	private static final int DOT_MARGIN_DP = 3;

	public FocuseCircleView(Context context) {
		super(context);
		init();
	}

	public FocuseCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/** Rebuilds the row with count dots; they stay blank until setCurrentFocuse draws them. */
	public void setCount(int count) {
		removeAllViews();
		int margin = (int) (DOT_MARGIN_DP * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			addView(dot, params);
		}
	}

	/**
	 * Draws the dot at position with focusResId and every other dot with normalResId; a position
	 * outside the row leaves all dots normal.
	 */
	public void setCurrentFocuse(int position, int normalResId, int focusResId) {
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i == position ? focusResId : normalResId);
		}
	}
}
