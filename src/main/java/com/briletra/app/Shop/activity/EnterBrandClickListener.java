/*
 * Forwards each click, with its view, to the activity's onClick, where the view decides what
 * happens.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class EnterBrandClickListener implements View.OnClickListener {
    final EnterBrandActivity_ activity;

    EnterBrandClickListener(EnterBrandActivity_ enterBrandActivity) {
        this.activity=enterBrandActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
