/*
 * Runnable holding a bitmap and data object that, when run, hands both to the owning
 * CoverLinearView's startAddItem.
 */
package com.briletra.widget.Topic.view;

import android.graphics.Bitmap;

class CoverAddRunnable implements Runnable {

    final CoverLinearView owner;
    final Bitmap bitmap;
    final Object data;

    CoverAddRunnable(CoverLinearView owner, Bitmap bitmap, Object data) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.data = data;
    }

    public void run() {
        owner.startAddItem(bitmap, data);
    }
}
