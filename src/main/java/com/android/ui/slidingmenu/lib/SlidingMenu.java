package com.android.ui.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu that lies behind the content: showing it slides the content to the right and reveals the
 * menu on the left, hiding it slides the content back. The owning activity puts its content and
 * its menu in here (see SlidingFragmentActivity).
 */
public class SlidingMenu extends FrameLayout {
	/** The menu lies on the left edge; the only side the app uses. */
	public static final int LEFT = 0;
	/** A drag opens the menu only when it starts within the left margin of the content. */
	public static final int TOUCHMODE_MARGIN = 0;
	/** No drag opens the menu; MainActivity passes 2 for the tabs that have no menu. */
	public static final int TOUCHMODE_NONE = 2;

	/** Width of the left strip of the content where a drag may start, in dp. */
	private static final int MARGIN_DP = 48;

	private final FrameLayout behind;
	private final FrameLayout above;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final int touchSlop;
	private final int marginWidth;

	private int touchMode = TOUCHMODE_MARGIN;
	private boolean slidingEnabled = true;
	private volatile boolean menuShowing;
	private int behindOffset;
	private float fadeDegree;
	private Drawable shadow;
	private int shadowWidth;

	private float downX;
	private float downY;
	private float dragStartOffset;
	private boolean dragging;
	private boolean mayDrag;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.GONE);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginWidth = (int) (MARGIN_DP * context.getResources().getDisplayMetrics().density);
		// The shadow is drawn over the children in dispatchDraw.
		setWillNotDraw(false);
	}

	/**
	 * Only LEFT exists; the mode is checked so a caller asking for another side learns at once.
	 */
	public void setMode(int mode) {
		if (mode != LEFT) {
			throw new IllegalArgumentException("SlidingMenu supports only LEFT");
		}
	}

	/** Replaces the content (the view the menu slides away). */
	public void setContent(View view) {
		replaceChild(above, view);
	}

	/** Replaces the menu shown behind the content. */
	public void setMenu(View view) {
		replaceChild(behind, view);
	}

	/** A view without layout params fills its container. */
	private static void replaceChild(FrameLayout container, View view) {
		container.removeAllViews();
		ViewGroup.LayoutParams params = view.getLayoutParams();
		container.addView(view, params != null ? params
				: new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
		invalidate();
	}

	/**
	 * How much of the content stays visible on the right while the menu shows; the menu gets the
	 * rest of the width.
	 */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		LayoutParams params = (LayoutParams) behind.getLayoutParams();
		params.rightMargin = behindOffset;
		behind.setLayoutParams(params);
	}

	/**
	 * How much the menu is dimmed while half hidden during a drag: 0 never, 1 fully at the start.
	 */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	/** TOUCHMODE_MARGIN lets a drag from the left edge open the menu; TOUCHMODE_NONE does not. */
	public void setTouchModeAbove(int mode) {
		touchMode = mode;
	}

	/** While disabled, drags neither open nor close the menu; toggle and showMenu still work. */
	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu() {
		setMenuShowing(true);
	}

	public synchronized void toggle() {
		setMenuShowing(!menuShowing);
	}

	/**
	 * The state changes at once; the views follow on the UI thread, because MainActivity toggles
	 * from EventBus background threads too.
	 */
	private synchronized void setMenuShowing(boolean show) {
		menuShowing = show;
		if (Looper.myLooper() == Looper.getMainLooper()) {
			applyState();
		} else {
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					applyState();
				}
			});
		}
	}

	private void applyState() {
		setOffset(menuShowing ? openOffset() : 0);
	}

	/** Where the content's left edge stands while the menu is fully shown. */
	private int openOffset() {
		return Math.max(getWidth() - behindOffset, 0);
	}

	private void setOffset(float offset) {
		above.setTranslationX(offset);
		behind.setVisibility(offset > 0 || menuShowing ? View.VISIBLE : View.GONE);
		int open = openOffset();
		float hidden = open > 0 ? 1f - offset / open : 1f;
		behind.setAlpha(1f - fadeDegree * hidden);
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The open position depends on the width, unknown until the first layout.
		if (!dragging) {
			applyState();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		float contentLeft = above.getLeft() + above.getTranslationX();
		if (shadow != null && shadowWidth > 0 && contentLeft > 0) {
			shadow.setBounds((int) contentLeft - shadowWidth, 0, (int) contentLeft, getHeight());
			shadow.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			dragStartOffset = above.getTranslationX();
			if (menuShowing) {
				// A touch on the slid-away content belongs to the menu: a tap or drag closes it.
				mayDrag = slidingEnabled;
				return downX >= openOffset();
			}
			mayDrag = slidingEnabled && touchMode == TOUCHMODE_MARGIN && downX <= marginWidth;
			return false;
		case MotionEvent.ACTION_MOVE:
			return startsDrag(ev);
		default:
			return dragging;
		}
	}

	private boolean startsDrag(MotionEvent ev) {
		float dx = ev.getX() - downX;
		if (!dragging && mayDrag && Math.abs(dx) > touchSlop
				&& Math.abs(dx) > Math.abs(ev.getY() - downY)) {
			dragging = true;
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when no child took the touch; keep it only if it may become a drag or a tap
			// on the slid-away content.
			return mayDrag || menuShowing;
		case MotionEvent.ACTION_MOVE:
			if (startsDrag(ev)) {
				float offset = dragStartOffset + ev.getX() - downX;
				setOffset(Math.max(0, Math.min(offset, openOffset())));
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				// Released past half way, the menu opens; otherwise it closes.
				setMenuShowing(above.getTranslationX() > openOffset() / 2f);
			} else if (menuShowing && downX >= openOffset()) {
				setMenuShowing(false);
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			applyState();
			return true;
		default:
			return true;
		}
	}
}
