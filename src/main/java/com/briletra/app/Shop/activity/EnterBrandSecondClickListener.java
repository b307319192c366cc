/*
 * A second listener with the same behavior: the clicked view goes to the activity's shared onClick
 * for dispatch.
 */
package com.briletra.app.Shop.activity;

import android.view.View;

class EnterBrandSecondClickListener implements View.OnClickListener {
    final EnterBrandActivity_ activity;

    EnterBrandSecondClickListener(EnterBrandActivity_ enterBrandActivity) {
        this.activity=enterBrandActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
