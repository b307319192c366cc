/*
 * Click listener whose every click calls refresh on the given XListView.
 */
package com.briletra.widget.Topic.view;

import android.view.View;

class XListRefreshClickListener implements View.OnClickListener {
    final XListView listView;

    XListRefreshClickListener(XListView listView) {
        this.listView = listView;
    }

    public void onClick(View view) {
        listView.refresh();
    }
}
