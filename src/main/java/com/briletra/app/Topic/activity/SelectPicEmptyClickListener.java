/*
 * Click listener with no action; a view given it becomes clickable, so taps on it stop there and
 * do nothing.
 */
package com.briletra.app.Topic.activity;

import android.view.View;

class SelectPicEmptyClickListener implements View.OnClickListener {
    final SelectPicPopupWindow window;

    SelectPicEmptyClickListener(SelectPicPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
    }
}
