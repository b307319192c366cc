package com.briletra.a.Store.ActivityGood;

import android.content.Intent;

import com.briletra.app.Topic.activity.SelectPicPopupWindow;
import com.briletra.widget.Topic.view.DragLinearView;

/**
 * Opens the picture picker; the chosen paths come back to AddGoodActivity under request code 1004.
 */
class AddGoodAddImageListener implements DragLinearView.AddItemCallback {
	final AddGoodActivity activity;

	AddGoodAddImageListener(AddGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddPhoto() {
		Intent intent = new Intent(activity, SelectPicPopupWindow.class);
		intent.putExtra("image", 2);
		activity.startActivityForResult(intent, 1004);
	}
}
