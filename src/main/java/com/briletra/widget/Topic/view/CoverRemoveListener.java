/*
 * Animation listener that removes its child from the owner when the animation ends, then clears
 * the owner's animating flag.
 */
package com.briletra.widget.Topic.view;

import android.view.View;
import android.view.animation.Animation;

class CoverRemoveListener implements Animation.AnimationListener {
    final CoverLinearView owner;
    final View child;

    CoverRemoveListener(CoverLinearView owner, View child) {
        this.owner = owner;
        this.child = child;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat( Animation animation ) {
    }

    public void onAnimationEnd( Animation animation ) {
        owner.removeView(child);
        // If the last remaining child is not the footer view, a footer is appended so the children
        // end with one again.
        if (!owner.isFooterView(owner.getChildAt(owner.getChildCount() - 1))) {
            owner.appendFooterView();
        }
        owner.animating = false;
    }
}
