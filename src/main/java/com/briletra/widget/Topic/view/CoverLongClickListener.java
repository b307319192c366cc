/*
 * Long-press handler that starts dragging the pressed view: it sets dragging, stops the parent
 * from intercepting touches, records draggedView, then calls prepareDrag before startDrag.
 */
package com.briletra.widget.Topic.view;

import android.view.View;

class CoverLongClickListener implements View.OnLongClickListener {
    final CoverLinearView owner;

    CoverLongClickListener(CoverLinearView owner) {
        this.owner =  owner;
    }

    public boolean onLongClick(View v) {
        owner.dragging = true;
        owner.getParent().requestDisallowInterceptTouchEvent(true);
        owner.draggedView = v;
        owner.prepareDrag();
        owner.startDrag();
        // Returning true consumes the long press.
        return true;
    }
}
