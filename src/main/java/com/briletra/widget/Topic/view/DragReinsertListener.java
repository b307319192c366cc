/*
 * Animation listener that marks the owner as animating while it runs, then moves draggedView to
 * the stored child index.
 */
package com.briletra.widget.Topic.view;

import android.view.animation.Animation;

class DragReinsertListener implements Animation.AnimationListener {
    final DragLinearView owner;
    final int index;

    DragReinsertListener(DragLinearView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void onAnimationStart(Animation animation) {
        owner.animating = true;
    }

    public void onAnimationRepeat( Animation animation ) {
    }

    public void onAnimationEnd( Animation animation ) {
        // The view is removed first because a view that still has a parent cannot be added again.
        owner.removeView(owner.draggedView);
        owner.addView(owner.draggedView, index);
        owner.animating = false;
    }
}
