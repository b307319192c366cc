/*
 * Draws each photo cell of the good's grid, centre-cropped, through the shared ImageLoader.
 */
package com.briletra.a.Store.ActivityGood;

import android.text.TextUtils;
import android.widget.ImageView;

import com.briletra.widget.Topic.view.DragLinearView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows each picked photo of the good from its file.
 */
class AddGoodItemViewListener implements DragLinearView.DragLinearViewClickListener {
	final AddGoodActivity activity;

	AddGoodItemViewListener(AddGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadImage(ImageView view, Object data) {
		// Null or empty data returns early, leaving the cell as it was.
		if (data == null || TextUtils.isEmpty(data.toString())) {
			return;
		}
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage("file://" + data, view);
	}
}
