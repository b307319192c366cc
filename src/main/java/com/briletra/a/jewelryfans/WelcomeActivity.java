/*
 * Shows a splash page and, after Constants.SPLASH_DISPLAY_LEN, either opens MainActivity_ directly
 * or, on a first launch as reported by AppGlobal, swaps in a three-page ViewFlipper with a
 * matching row of dots. The view fields are assigned by the WelcomeActivity_ subclass before it
 * calls init(), and the delayed runnables rely on them. Horizontal flings page the flipper and
 * update the dots; they arrive through onTouch once the gesture detector exists. Flinging left
 * past the last page, or pressing the start button, opens MainActivity_ and finishes this
 * activity.
 */
package com.briletra.a.jewelryfans;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import cn.jpush.android.api.JPushInterface;

import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.utils.Constants;

public class WelcomeActivity extends Activity implements GestureDetector.OnGestureListener{
	private static String TAG = WelcomeActivity.class.getName();
	
	ViewFlipper mViewFlipper;
	LinearLayout mDotsLayout;
	
	RelativeLayout mSimpleWelcomePage;
	
	/**
	 * Minimum horizontal travel in pixels between the two fling events.
	 */
	private int horizontalMinDist = 20;
	/**
	 * Number of flipper pages; the last page index is viewCount - 1, and setCurrentDots(viewCount)
	 * clears every dot.
	 */
	private int viewCount = 3;
	
	/**
	 * Stays null until the first-launch pages are shown, so earlier touches are never turned into
	 * flings.
	 */
	GestureDetector mGestureDetector = null;
	
	private Handler mHandler = new Handler();
	
	/**
	 * Both branches wait the same delay on mHandler; onDestroy drops pending runnables so a
	 * destroyed activity does not later start MainActivity_ or touch its views.
	 */
	void init(){
		if(AppGlobal.getInstance().isFirstLauncher()){
			mHandler.postDelayed(new Runnable(){
		    	@Override
				public void run() {
					mSimpleWelcomePage.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					mDotsLayout.setVisibility(View.VISIBLE);
					mGestureDetector = new GestureDetector(WelcomeActivity.this, WelcomeActivity.this);
					mViewFlipper.setLongClickable(true);
					setCurrentDots(0);
				}
		    }, Constants.SPLASH_DISPLAY_LEN);
		}else {
			mHandler.postDelayed(new Runnable(){
		    	@Override
				public void run() {
		    		Intent intent = new Intent(WelcomeActivity.this, MainActivity_.class);
					startActivity(intent);
					finish();
				}
		    }, Constants.SPLASH_DISPLAY_LEN);
		}
		
	}
	
	void click(View view){
		switch (view.getId()) {
		case R.id.btn_start:
			startActivity(new Intent(this, MainActivity_.class));
			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
		Util.unbindDrawables(findViewById(R.id.welcome_layout));
		System.gc();
	}

	/**
	 * While the detector is null this returns true, consuming touches on the flipper during the
	 * splash delay; afterwards the detector's result is returned.
	 */
	public boolean onTouch(MotionEvent event) {
		if (mGestureDetector != null) {
			return mGestureDetector.onTouchEvent(event);
		}
		return true;
	}
	
	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		Log.d(TAG, " on fling e1 = " + event1.toString() + " e2 = " + event2.toString());
		// Example: with horizontalMinDist 20, event1 at x 100 and event2 at x 130 give 30, a right
		// fling that shows the previous page unless already on page 0.
		if (event2.getX() - event1.getX() > horizontalMinDist) {// right fling
			Log.d(TAG, "fling to right cur idx = " + mViewFlipper.getDisplayedChild());
			if (mViewFlipper.getDisplayedChild() > 0) {
				mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.slide_in_from_left));
				mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.slide_out_to_right));
				mViewFlipper.showPrevious();
				setCurrentDots(mViewFlipper.getDisplayedChild());
			}
		} else if (event1.getX() - event2.getX() > horizontalMinDist) {// left fling
			Log.d(TAG, "fling to left cur idx = " + mViewFlipper.getDisplayedChild());
			if (mViewFlipper.getDisplayedChild() < viewCount - 1) {
				mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.slide_in_from_right));
				mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.slide_out_to_left));
				mViewFlipper.showNext();
				setCurrentDots(mViewFlipper.getDisplayedChild());
			} else {// 最后一屏，进入主页面
				setCurrentDots(viewCount);
				startActivity(new Intent(this, MainActivity_.class));
				finish();
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		
	}

	@Override
	public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}
	
	/**
	 * All three dots are disabled first, then only the one at position is enabled; any position
	 * outside 0 to 2 leaves all three disabled. Case 2 falls through into the empty default.
	 */
	void setCurrentDots(int position) {
		ImageView dot0 = (ImageView) mDotsLayout.findViewById(R.id.dot0);
		ImageView dot1 = (ImageView) mDotsLayout.findViewById(R.id.dot1);
		ImageView dot2 = (ImageView) mDotsLayout.findViewById(R.id.dot2);
		dot0.setEnabled(false);
		dot1.setEnabled(false);
		dot2.setEnabled(false);
		switch (position) {
		case 0:
			dot0.setEnabled(true);
		break;
		case 1:
			dot1.setEnabled(true);
		break;
		case 2:
			dot2.setEnabled(true);
		default:
		break;
		}
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }
}
