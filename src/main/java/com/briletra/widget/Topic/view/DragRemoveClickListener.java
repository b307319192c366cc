/*
 * Click listener tied to one item's RelativeLayout; a click on the view it is attached to asks the
 * owner to remove that layout through removeItem.
 */
package com.briletra.widget.Topic.view;

import android.view.View;
import android.widget.RelativeLayout;

class DragRemoveClickListener implements View.OnClickListener {

    final DragLinearView owner;
    final RelativeLayout layout;

    DragRemoveClickListener(DragLinearView owner,
                            RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    public void onClick(View v) {
        owner.removeItem(layout);
    }
}
