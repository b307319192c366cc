package com.android.ui.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's window content so that a drag starting at the left edge moves the content
 * to the right; let go past a third of the width, the activity finishes, otherwise the content
 * springs back.
 */
public class SwipeBackLayout extends FrameLayout {
	/** Width of the left strip where a swipe may start, in dp. */
	private static final int EDGE_DP = 20;

	private final Activity activity;
	private final int touchSlop;
	private final int edgeWidth;
	private boolean enableGesture = true;
	private View content;

	private float downX;
	private float downY;
	private boolean fromEdge;
	private boolean dragging;

	public SwipeBackLayout(Activity activity) {
		super(activity);
		this.activity = activity;
		touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		edgeWidth = (int) (EDGE_DP * activity.getResources().getDisplayMetrics().density);
	}

	/** Screens whose content scrolls sideways (web pages, pagers) turn the swipe off. */
	public void setEnableGesture(boolean enable) {
		enableGesture = enable;
	}

	/**
	 * Moves the decor view's child into this layout and this layout into the decor view, so the
	 * whole window content, title bar included, slides.
	 */
	public void attachToActivity() {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content);
		decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			fromEdge = enableGesture && content != null && downX <= edgeWidth;
			return false;
		case MotionEvent.ACTION_MOVE:
			return startsDrag(ev);
		default:
			return dragging;
		}
	}

	private boolean startsDrag(MotionEvent ev) {
		float dx = ev.getX() - downX;
		if (!dragging && fromEdge && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when no child took the touch: keep it only if it may become a swipe.
			return fromEdge;
		case MotionEvent.ACTION_MOVE:
			if (startsDrag(ev)) {
				content.setTranslationX(Math.max(0, ev.getX() - downX));
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging && content.getTranslationX() > getWidth() / 3f) {
				content.setTranslationX(getWidth());
				activity.finish();
			} else if (content != null) {
				content.setTranslationX(0);
			}
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (content != null) {
				content.setTranslationX(0);
			}
			dragging = false;
			return true;
		default:
			return true;
		}
	}
}
