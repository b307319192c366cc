/*
 * Animation listener that, once its animation ends, adds the held bitmap and data object to the
 * owning CoverLinearView through addItem; the start and repeat callbacks do nothing.
 */
package com.briletra.widget.Topic.view;

import android.graphics.Bitmap;
import android.view.animation.Animation;

class CoverAddAnimListener implements Animation.AnimationListener {
    final CoverLinearView owner;
    final Bitmap bitmap;
    final Object data;

    CoverAddAnimListener(CoverLinearView owner, Bitmap bitmap, Object data) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.data = data;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat( Animation animation ) {
    }

    public void onAnimationEnd( Animation animation ) {
        owner.addItem(bitmap, data);
    }
}
