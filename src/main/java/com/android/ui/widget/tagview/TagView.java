/*
 * Lays out tags as padded text views that flow left to right and wrap to a new row when the next
 * would pass the inner width. addTag builds each view from a Tag; onMeasure and onLayout then walk
 * the children with the same wrapping rule, so the rows measured are the rows placed. Gone
 * children take no space.
 */
package com.android.ui.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows tags as text views in rows, left to right, starting a new row when the next tag does
 * not fit the width.
 */
public class TagView extends ViewGroup {
	/** Space between tags and between rows, in dp. */
	private static final int SPACING_DP = 6;
	/** Space between a tag's text and its edge, in dp. */
	private static final int PADDING_DP = 6;

	private final int spacing;
	private final int padding;

	public TagView(Context context) {
		this(context, null);
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converted to pixels once; at density 2 both become 12 px.
		float density = context.getResources().getDisplayMetrics().density;
		spacing = (int) (SPACING_DP * density);
		padding = (int) (PADDING_DP * density);
	}

	public void addTag(Tag tag) {
		TextView view = new TextView(getContext());
		view.setText(tag.text);
		view.setTextColor(tag.tagTextColor);
		view.setBackground(tag.background);
		view.setPadding(padding, padding / 2, padding, padding / 2);
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With no width limit nothing ever wraps, so all tags form one row.
		int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
		int innerWidth = maxWidth - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int rowHeight = 0;
		int height = 0;
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// A tag longer than a row is measured no wider than the row.
			child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// The first tag of a row never wraps, so no row is left empty. With innerWidth 100 and
			// spacing 12, tags 50 and 40 give x = 62, then 62 + 40 > 100, so the second tag starts
			// row two.
			if (x > 0 && x + child.getMeasuredWidth() > innerWidth) {
				height += rowHeight + spacing;
				x = 0;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth();
			// Taken before the spacing is added, so a row's trailing gap does not widen the view.
			widest = Math.max(widest, x);
			x += spacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// The last row is still open after the loop and is added here.
		height += rowHeight + getPaddingTop() + getPaddingBottom();
		int width = widest + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			// The same test as in onMeasure, so the rows match the measured height.
			if (x > 0 && x + w > innerWidth) {
				y += rowHeight + spacing;
				x = 0;
				rowHeight = 0;
			}
			int left = getPaddingLeft() + x;
			child.layout(left, y, left + w, y + child.getMeasuredHeight());
			x += w + spacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
