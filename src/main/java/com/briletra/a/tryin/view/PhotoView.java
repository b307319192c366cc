package com.briletra.a.tryin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * An ImageView for a picture that opens full screen from a thumbnail: {@link #getInfo()} notes
 * where the thumbnail shows it, {@link #animaFrom(Info)} grows the full-screen view out of that
 * place, and {@link #animaTo(Info, Runnable)} shrinks it back. Once {@link #enable()}d, two
 * fingers zoom the picture and one finger moves it; a tap without moving still clicks.
 * <p>
 * Growing, shrinking and zoom all work on the view's own scale and translation, pivoted at its
 * top-left corner; the image itself is laid out by the scale type as usual.
 */
public class PhotoView extends ImageView {

	private static final long ANIMA_DURATION_MS = 300;
	/** Zoom stays between the fitted size and this many times it. */
	private static final float MAX_ZOOM = 4f;

	private final int touchSlop;
	private final ScaleGestureDetector scaleDetector;
	private boolean zoomEnabled;
	/** True once the current gesture has moved or zoomed, so it is no click. */
	private boolean moved;
	private float lastRawX, lastRawY;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The detector sees the fingers as placed before this view's own scale and
				// translation; the focus is brought back to the view's own coordinates.
				zoomBy(detector.getScaleFactor(), (detector.getFocusX() - getTranslationX()) / getScaleX(),
						(detector.getFocusY() - getTranslationY()) / getScaleY());
				moved = true;
				return true;
			}
		});
	}

	/** Where the picture shows now, on screen. */
	public Info getInfo() {
		return new Info(imageRectOnScreen());
	}

	/**
	 * Shows the view growing from the place in {@code from} to its own. It runs once the view is
	 * laid out, so it may be called right after the view is made visible. A null place shows the
	 * view at once.
	 */
	public void animaFrom(final Info from) {
		animate().cancel();
		resetTransform();
		if (from == null) {
			return;
		}
		whenLaidOut(new Runnable() {
			@Override
			public void run() {
				applyTransform(transformTo(from));
				animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
						.setDuration(ANIMA_DURATION_MS).setListener(null);
			}
		});
	}

	/**
	 * Shrinks the view, zoomed or not, into the place in {@code to}, then runs {@code end} (which
	 * usually hides it) and puts the view back to its own size. A null place runs {@code end} at
	 * once.
	 */
	public void animaTo(Info to, final Runnable end) {
		animate().cancel();
		if (to == null) {
			end.run();
			resetTransform();
			return;
		}
		float[] target = transformTo(to);
		animate().scaleX(target[0]).scaleY(target[0]).translationX(target[1]).translationY(target[2])
				.setDuration(ANIMA_DURATION_MS).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						animate().setListener(null);
						end.run();
						resetTransform();
					}
				});
	}

	/** Turns on zoom and move by touch. */
	public void enable() {
		zoomEnabled = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!zoomEnabled) {
			return super.onTouchEvent(event);
		}
		MotionEvent scaleEvent = MotionEvent.obtain(event);
		scaleEvent.transform(getMatrix());
		scaleDetector.onTouchEvent(scaleEvent);
		scaleEvent.recycle();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			moved = false;
			lastRawX = event.getRawX();
			lastRawY = event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger left down may be another one; moving starts again from where it is.
			moved = true;
			lastRawX = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
				float rawX = event.getRawX();
				float rawY = event.getRawY();
				if (lastRawX < 0) {
					lastRawX = rawX;
					lastRawY = rawY;
				}
				float dx = rawX - lastRawX;
				float dy = rawY - lastRawY;
				if (moved || Math.hypot(dx, dy) > touchSlop) {
					moved = true;
					setTranslationX(getTranslationX() + dx);
					setTranslationY(getTranslationY() + dy);
					lastRawX = rawX;
					lastRawY = rawY;
				}
			}
			break;
		default:
			break;
		}
		if (moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
			// A gesture that moved or zoomed ends as a cancel, so it does not click.
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		} else {
			super.onTouchEvent(event);
		}
		return true;
	}

	/**
	 * Scales by {@code factor} about a point given in the view's own coordinates, keeping that
	 * point where it is on screen.
	 */
	private void zoomBy(float factor, float focusX, float focusY) {
		setPivotX(0f);
		setPivotY(0f);
		float scale = getScaleX();
		float newScale = Math.max(1f, Math.min(MAX_ZOOM, scale * factor));
		float applied = newScale / scale;
		setTranslationX(getTranslationX() + scale * focusX * (1f - applied));
		setTranslationY(getTranslationY() + scale * focusY * (1f - applied));
		setScaleX(newScale);
		setScaleY(newScale);
	}

	/**
	 * The scale and translation (x, y) that put this view's picture over {@code info}'s place. The
	 * pictures are the same, so one scale fits both sides.
	 */
	private float[] transformTo(Info info) {
		RectF own = imageRectOnScreen();
		float scale = own.width() > 0 ? info.imageRect.width() / own.width() : 1f;
		float[] viewOrigin = viewOriginOnScreen();
		// A point p of the view is drawn at origin + translation + scale * p.
		float tx = info.imageRect.left - viewOrigin[0] - scale * (own.left - viewOrigin[0]);
		float ty = info.imageRect.top - viewOrigin[1] - scale * (own.top - viewOrigin[1]);
		return new float[] { scale, tx, ty };
	}

	private void applyTransform(float[] transform) {
		setPivotX(0f);
		setPivotY(0f);
		setScaleX(transform[0]);
		setScaleY(transform[0]);
		setTranslationX(transform[1]);
		setTranslationY(transform[2]);
	}

	private void resetTransform() {
		applyTransform(new float[] { 1f, 0f, 0f });
	}

	/**
	 * The picture's bounds on screen as laid out, leaving out this view's own scale and
	 * translation; the whole view when it has no picture of known size.
	 */
	private RectF imageRectOnScreen() {
		RectF rect;
		Drawable drawable = getDrawable();
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			getImageMatrix().mapRect(rect);
			rect.offset(getPaddingLeft(), getPaddingTop());
		} else {
			rect = new RectF(0, 0, getWidth(), getHeight());
		}
		float[] origin = viewOriginOnScreen();
		rect.offset(origin[0], origin[1]);
		return rect;
	}

	/** The view's top-left corner on screen, without its own scale and translation. */
	private float[] viewOriginOnScreen() {
		int[] location = new int[2];
		if (getParent() instanceof View) {
			View parent = (View) getParent();
			parent.getLocationOnScreen(location);
			return new float[] { location[0] + getLeft() - parent.getScrollX(),
					location[1] + getTop() - parent.getScrollY() };
		}
		getLocationOnScreen(location);
		return new float[] { location[0], location[1] };
	}

	/** Runs now when the view is laid out, else just before it is next drawn. */
	private void whenLaidOut(final Runnable action) {
		if (getWidth() > 0 && !isLayoutRequested()) {
			action.run();
			return;
		}
		getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				getViewTreeObserver().removeOnPreDrawListener(this);
				action.run();
				return true;
			}
		});
	}
}
