/*
 * Global-layout listener that copies the height of the list's content into contentHeight after a
 * layout pass, then unregisters itself so it runs only once.
 */
package com.briletra.widget.Topic.view;

import android.view.ViewTreeObserver;

class XListHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView listView;

    XListHeightListener(XListView listView) {
        this.listView = listView;
    }

    public void onGlobalLayout() {
        listView.contentHeight = listView.content.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
