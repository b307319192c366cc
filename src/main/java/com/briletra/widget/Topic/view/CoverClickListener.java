/*
 * Click listener that forwards a click to the owner's clickListener only when no animation is
 * running and a listener has been set.
 */
package com.briletra.widget.Topic.view;

import android.view.View;

class CoverClickListener implements View.OnClickListener {
    final CoverLinearView owner;

    CoverClickListener(CoverLinearView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (!owner.animating) {
            if (owner.clickListener != null) {
                owner.clickListener.onClick();
            }
        }
    }
}
