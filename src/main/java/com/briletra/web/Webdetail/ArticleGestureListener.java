/*
 * Gesture callbacks for the article screen in which only flings do anything. onFling passes both
 * events and velocities to GestureUtils.isSwipeBack, which calls onBackPressed on a fast, mostly
 * horizontal rightward fling. Every other callback does nothing or returns false, leaving the
 * event unconsumed.
 */
package com.briletra.web.Webdetail;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ArticleGestureListener
    implements GestureDetector.OnGestureListener
{

    final ArticleActivity activity;

    ArticleGestureListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return GestureUtils.isSwipeBack(activity, e1, e2, velocityX, velocityY);
    }


    @Override
    public void onLongPress(MotionEvent e) {

    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }


    @Override
    public void onShowPress(MotionEvent e) {

    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
