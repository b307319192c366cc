package com.briletra.a.Topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The share sheet's targets in rows of four, as ShareActivity sizes each item to a quarter of
 * the width: items added in code fill the last row and start a new one when it is full.
 */
public class ShareLinearLayout extends LinearLayout {

	private static final int ITEMS_PER_ROW = 4;

	/** The row items go into, made by addView. */
	private LinearLayout lastRow;

	public ShareLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Puts the item into the last row, with an equal share of its width.
	 */
	@Override
	public void addView(View child) {
		if (lastRow == null || lastRow.getChildCount() >= ITEMS_PER_ROW) {
			lastRow = new LinearLayout(getContext());
			lastRow.setOrientation(HORIZONTAL);
			lastRow.setWeightSum(ITEMS_PER_ROW);
			super.addView(lastRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		lastRow.addView(child, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}
}
