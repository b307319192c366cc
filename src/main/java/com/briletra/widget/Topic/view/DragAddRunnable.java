/*
 * Runnable holding a bitmap and data object that, when run, hands both to the owning
 * DragLinearView's startAddItem.
 */
package com.briletra.widget.Topic.view;

import android.graphics.Bitmap;

class DragAddRunnable implements Runnable {

    final DragLinearView owner;
    final Bitmap bitmap;
    final Object data;

    DragAddRunnable(DragLinearView owner, Bitmap bitmap, Object data) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.data = data;
    }

    public void run() {
        owner.startAddItem(bitmap, data);
    }
}
