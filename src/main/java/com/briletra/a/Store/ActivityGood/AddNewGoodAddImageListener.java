package com.briletra.a.Store.ActivityGood;

import android.content.Intent;

import com.briletra.app.Topic.activity.SelectPicPopupWindow;
import com.briletra.widget.Topic.view.CoverLinearView;

/**
 * Opens the picture picker; the chosen paths come back to AddNewGoodActivity under request code
 * 1004.
 */
class AddNewGoodAddImageListener implements CoverLinearView.CoverActionListener {
	final AddNewGoodActivity activity;

	AddNewGoodAddImageListener(AddNewGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		Intent intent = new Intent(activity, SelectPicPopupWindow.class);
		intent.putExtra("image", 2);
		activity.startActivityForResult(intent, 1004);
	}
}
