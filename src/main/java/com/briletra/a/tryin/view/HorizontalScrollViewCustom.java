package com.briletra.a.tryin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that says when a fling has come to rest and where: at the left edge, at
 * the right edge (the try-on screen then loads the next page of goods) or in between. The owner
 * calls {@link #startScrollerTask()} when the finger lifts; the view then watches its scroll
 * position until it stops changing.
 */
public class HorizontalScrollViewCustom extends HorizontalScrollView {

	/** Told once the scrolling has stopped: first onScrollStoped, then where it stopped. */
	public interface OnScrollStopListner {
		void onScrollStoped();

		void onScrollToLeftEdge();

		void onScrollToMiddle();

		void onScrollToRightEdge();
	}

	/** How often the scroll position is looked at while it may still move. */
	private static final int CHECK_INTERVAL_MS = 100;

	private OnScrollStopListner onScrollStopListner;
	private int lastScrollX;

	private final Runnable scrollerTask = new Runnable() {
		@Override
		public void run() {
			int scrollX = getScrollX();
			if (scrollX != lastScrollX) {
				lastScrollX = scrollX;
				postDelayed(this, CHECK_INTERVAL_MS);
			} else {
				notifyStopped(scrollX);
			}
		}
	};

	public HorizontalScrollViewCustom(Context context) {
		super(context);
	}

	public HorizontalScrollViewCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollStopListner(OnScrollStopListner listener) {
		this.onScrollStopListner = listener;
	}

	/** Starts watching the scroll position; a watch already running is replaced. */
	public void startScrollerTask() {
		removeCallbacks(scrollerTask);
		lastScrollX = getScrollX();
		postDelayed(scrollerTask, CHECK_INTERVAL_MS);
	}

	/**
	 * Content no wider than the view counts as scrolled to its right edge: everything has been
	 * seen, so more may be loaded.
	 */
	private void notifyStopped(int scrollX) {
		if (onScrollStopListner == null) {
			return;
		}
		onScrollStopListner.onScrollStoped();
		View child = getChildCount() > 0 ? getChildAt(0) : null;
		int contentWidth = child == null ? 0 : child.getWidth();
		int maxScrollX = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
		if (scrollX >= maxScrollX) {
			onScrollStopListner.onScrollToRightEdge();
		} else if (scrollX <= 0) {
			onScrollStopListner.onScrollToLeftEdge();
		} else {
			onScrollStopListner.onScrollToMiddle();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(scrollerTask);
		super.onDetachedFromWindow();
	}
}
