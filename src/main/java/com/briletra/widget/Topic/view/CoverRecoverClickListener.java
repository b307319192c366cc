/*
 * Click listener bound to one item's layout and data object; every click hands both to the owner's
 * recoverer, whose recover method decides what happens to them.
 */
package com.briletra.widget.Topic.view;

import android.view.View;
import android.widget.RelativeLayout;

class CoverRecoverClickListener implements View.OnClickListener {
    final CoverLinearView owner;
    final RelativeLayout layout;
    final Object data;

    CoverRecoverClickListener(CoverLinearView owner,
                                     RelativeLayout layout, Object data) {
        this.owner = owner;
        this.layout = layout;
        this.data = data;
    }

    public void onClick(View v) {
        owner.recoverer.recover(layout, data);
    }
}
