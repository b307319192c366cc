/*
 * Animation listener that keeps the owner's animating flag true from an animation's start to its
 * end; DragClickListener reads that flag to ignore clicks meanwhile.
 */
package com.briletra.widget.Topic.view;

import android.view.animation.Animation;

class DragAnimFlagListener implements Animation.AnimationListener {
    final DragLinearView owner;

    DragAnimFlagListener(DragLinearView owner) {
        this.owner = owner;
    }

    public void onAnimationStart( Animation animation ) {
        owner.animating = true;
    }

    public void onAnimationRepeat( Animation animation ) {
    }

    public void onAnimationEnd( Animation animation ) {
        owner.animating = false;
    }
}
