package com.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The banner gallery at the top of a page: once started it moves on to the next picture every few
 * seconds, from the last one back to the first. The owner pauses and resumes it with its own
 * lifecycle (onPouse, onResume, onDestory, as the callers spell them).
 */
@SuppressWarnings("deprecation")
public class HeaderGallery extends Gallery {
	/** Time each picture stays before the next one, in ms. */
	private static final long SWITCH_INTERVAL = 4000;

	private boolean started;
	private boolean paused;

	private final Runnable switcher = new Runnable() {
		@Override
		public void run() {
			int count = getCount();
			if (count > 1) {
				int next = getSelectedItemPosition() + 1;
				setSelection(next < count ? next : 0);
			}
			postDelayed(this, SWITCH_INTERVAL);
		}
	};

	public HeaderGallery(Context context) {
		super(context);
	}

	public HeaderGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts switching, or restarts the wait; calling it again does not switch faster. */
	public void startAutoSwitc() {
		started = true;
		paused = false;
		schedule();
	}

	public void onPouse() {
		paused = true;
		removeCallbacks(switcher);
	}

	/** Switching goes on only if it had been started before the pause. */
	public void onResume() {
		paused = false;
		if (started) {
			schedule();
		}
	}

	public void onDestory() {
		started = false;
		removeCallbacks(switcher);
	}

	private void schedule() {
		removeCallbacks(switcher);
		postDelayed(switcher, SWITCH_INTERVAL);
	}

	// A list header is detached while scrolled away; the timer stops with it and comes back.
	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(switcher);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (started && !paused) {
			schedule();
		}
	}
}
