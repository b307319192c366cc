/*
 * Lays out tags left to right and starts a new line when the next tag would pass the right
 * padding. onMeasure and onLayout walk the children with the same wrap rule, so the measured size
 * matches where the tags are placed. GONE children are skipped, and the gap separates tags both
 * across and down.
 */
package com.briletra.a.Topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * One group of search tags on the topic search screen: the tags sit side by side and wrap to a
 * new line when the next one does not fit.
 */
public class TopicTagFlowLayout extends ViewGroup {

	/** Gap between tags, across and down. */
	private static final int GAP_DP = 10;

	/**
	 * The gap in pixels, scaled from 10 dp by the screen density; for example 30 px at density 3.
	 */
	private final int gap;

	public TopicTagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, GAP_DP,
				context.getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With no width bound the line never wraps, so all tags stay on one line.
		int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
		int lineRight = maxWidth - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
			int width = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
			int height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
			// A line wraps only after it already has a tag, so a tag wider than the line still
			// takes a line of its own.
			if (x > getPaddingLeft() && x + width > lineRight) {
				x = getPaddingLeft();
				y += lineHeight + gap;
				lineHeight = 0;
			}
			x += width + gap;
			// Leaves out the trailing gap. With padding 0 and gap 10, tags 40 and 50 wide move x
			// from 0 to 50 to 110, so widest is 100.
			widest = Math.max(widest, x - gap);
			lineHeight = Math.max(lineHeight, height);
		}
		// An exact width is kept as given; otherwise the width is the widest line plus the right
		// padding, and resolveSize caps it under an AT_MOST bound.
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
				? maxWidth : widest + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(y + lineHeight + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Uses the width onMeasure gave this view, so lines wrap at the same tags as in the
		// measure pass.
		int lineRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
			int width = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
			int height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
			if (x > getPaddingLeft() && x + width > lineRight) {
				x = getPaddingLeft();
				y += lineHeight + gap;
				lineHeight = 0;
			}
			int left = x + params.leftMargin;
			int top = y + params.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += width + gap;
			lineHeight = Math.max(lineHeight, height);
		}
	}

	/* Tags come with LinearLayout params; any child is kept with margins. */

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Any MarginLayoutParams, LinearLayout's included, is kept as it is, margins and all.
		return p instanceof MarginLayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		// Other params are converted with their width and height only, so the margins start at
		// zero.
		return new MarginLayoutParams(p);
	}
}
