/*
 * Fling listener that toasts the horizontal distance between a fling's first and last touch points
 * whenever that distance is non-zero.
 */
package com.briletra.a.Tools.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.util.ToastUtils;

class SizeGestureListener
		extends
			GestureDetector.SimpleOnGestureListener {
	final UserRingSizeActivity activity;

	SizeGestureListener(UserRingSizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		float xDistance = e2.getX() - e1.getX();
		float yDistance = e2.getY() - e1.getY();

		if (xDistance > 0 || xDistance < 0)
			ToastUtils.show(this.activity, "滑动了" + xDistance);
		// Returning true marks every fling as handled.
		return true;
	}
}
