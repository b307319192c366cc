package com.briletra.a.tryin.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The ring laid over the try-on photo. One finger moves it, two fingers pinch it larger or
 * smaller, so it can be fitted onto the finger in the photo. The picture is drawn through an image
 * matrix; {@link #setMatrix(Matrix)} gives the place the gestures start from.
 */
public class TouchImageView extends ImageView {

	/** Fingers closer than this (px) give no usable distance to scale by. */
	private static final float MIN_PINCH_SPACING = 10f;

	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	private final Matrix matrix = new Matrix();
	/** The matrix when the current gesture began; each move is applied to it afresh. */
	private final Matrix startMatrix = new Matrix();
	private int mode = NONE;
	private float startX, startY;
	private float startSpacing;
	private float midX, midY;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/** Places the picture by this matrix; later gestures move and scale it from there. */
	public void setMatrix(Matrix m) {
		matrix.set(m);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startMatrix.set(matrix);
			startX = event.getX();
			startY = event.getY();
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startSpacing = spacing(event);
			if (startSpacing > MIN_PINCH_SPACING) {
				startMatrix.set(matrix);
				midX = (event.getX(0) + event.getX(1)) / 2;
				midY = (event.getY(0) + event.getY(1)) / 2;
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(startMatrix);
				matrix.postTranslate(event.getX() - startX, event.getY() - startY);
			} else if (mode == ZOOM && event.getPointerCount() >= 2) {
				float spacing = spacing(event);
				if (spacing > MIN_PINCH_SPACING) {
					float scale = spacing / startSpacing;
					matrix.set(startMatrix);
					matrix.postScale(scale, scale, midX, midY);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting one of two fingers ends the pinch; the other does not start a drag, so the
			// ring does not jump to it.
			mode = NONE;
			break;
		default:
			break;
		}
		setImageMatrix(matrix);
		return true;
	}

	private static float spacing(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
